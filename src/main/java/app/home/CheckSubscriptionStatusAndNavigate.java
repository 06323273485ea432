/*
 * MainEvent that carries one Media. Equality, hashCode and toString all rest on that single field,
 * so events with equal media are interchangeable.
 */
package app.home;

import app1001.common.domain.model.Media;

import kotlin.jvm.internal.Intrinsics;
public final class CheckSubscriptionStatusAndNavigate implements MainEvent {
    public final Media media;

    static {
        int i = Media.$stable;
    }

    public CheckSubscriptionStatusAndNavigate(Media media) {
        // Null is rejected at construction, which keeps the unguarded media.hashCode call below
        // from failing.
        Intrinsics.checkNotNullParameter(media, "media");
        this.media = media;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckSubscriptionStatusAndNavigate)) {
            return false;
        }

        CheckSubscriptionStatusAndNavigate checkSub = (CheckSubscriptionStatusAndNavigate) obj;

        // areEqual defers to Media.equals, so equality here is only as strict as Media's own.
        if (!Intrinsics.areEqual(this.media, checkSub.media)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.media.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckSubscriptionStatusAndNavigate(media=" + this.media + ")";
    }
}
