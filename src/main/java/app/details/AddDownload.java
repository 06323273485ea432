/*
 * A show-detail action that asks to download an episode of a show. It holds a show, which must be
 * non-null, and an episode that may be null, and it compares, hashes and prints by those two
 * values, so two equal requests match.
 */
package app.details;

import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Show;

import kotlin.jvm.internal.Intrinsics;
public final class AddDownload implements ShowDetailAction {
    public final Show show;
    public final Episode episode;

    static {
        Episode.Companion companion = Episode.Companion;
        Show.Companion companion1 = Show.Companion;
    }

    public AddDownload(Show show, Episode episode) {
        Intrinsics.checkNotNullParameter(show, "show");
        this.show = show;
        this.episode = episode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddDownload)) {
            return false;
        }
        AddDownload that = (AddDownload) other;
        if (!Intrinsics.areEqual(this.show, that.show)) {
            return false;
        }
        return Intrinsics.areEqual(this.episode, that.episode);
    }

    @Override
    public final int hashCode() {
        // The hash is the show hash times 31 plus the episode hash, and a null episode adds 0. For
        // example, a show hashing to 2 with no episode gives 62.
        return (this.episode == null ? 0 : this.episode.hashCode()) + (this.show.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AddDownload(show=" + this.show + ", episode=" + this.episode + ")";
    }
}
