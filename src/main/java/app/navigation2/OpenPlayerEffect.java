package app.navigation2;

import app1001.common.domain.model.Media;

import yg.g0_2;

/**
 * A player effect carrying only the media to open; two effects are equal when their media are.
 */
public final class OpenPlayerEffect implements PlayerEffect {

    public final Media media;

    static {
        int stability = Media.$stable;
    }

    public OpenPlayerEffect(Media media) {
        g0_2.Z(media, "media");
        this.media = media;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenPlayerEffect)) return false;
        OpenPlayerEffect openPlayerEffect = (OpenPlayerEffect) o;
        // Equality and hashCode both depend on media alone, so they stay consistent.
        return g0_2.I(this.media, openPlayerEffect.media);
    }

    @Override
    public final int hashCode() {
        return this.media.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenPlayerEffect(media=" + this.media + ")";
    }
}
