/*
 * MainEvent carrying one Rating. Two events are equal when their ratings are equal, and hashCode
 * passes straight through to Rating.hashCode.
 */
package app.home;

import app1001.common.domain.model.rating.Rating;

import kotlin.jvm.internal.Intrinsics;
public final class SubmitRating2 implements MainEvent {
    public final Rating rating;

    static {
        Rating.Companion companion = Rating.Companion;
    }

    public SubmitRating2(Rating rating) {
        // A null rating is rejected here, which keeps hashCode from dereferencing null.
        Intrinsics.checkNotNullParameter(rating, "rating");
        this.rating = rating;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitRating2)) {
            return false;
        }

        SubmitRating2 rating2 = (SubmitRating2) obj;
        // areEqual is null-safe and otherwise relies on Rating.equals.
        if (!Intrinsics.areEqual(this.rating, rating2.rating)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.rating.hashCode();
    }

    @Override
    public final String toString() {
        return "SubmitRating(rating=" + this.rating + ")";
    }
}
