/*
 * A show-detail action that carries the season a user picked. The season must be non-null, and
 * equals, hashCode and toString are all taken from it, so two selections of equal seasons are
 * interchangeable as map keys or state values.
 */
package app.details;

import app1001.common.domain.model.Season;

import kotlin.jvm.internal.Intrinsics;
public final class SelectSeason implements ShowDetailAction {
    public final Season season;

    static {
        Season.Companion companion = Season.Companion;
    }

    public SelectSeason(Season season) {
        Intrinsics.checkNotNullParameter(season, "season");
        this.season = season;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectSeason)) {
            return false;
        }
        return Intrinsics.areEqual(this.season, ((SelectSeason) other).season);
    }

    @Override
    public final int hashCode() {
        return this.season.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectSeason(season=" + this.season + ")";
    }
}
