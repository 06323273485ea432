/*
 * Wraps one non-null Media as a PlayerEffect value; equality, hash and text form all come from
 * that media alone, so effects for equal media compare equal.
 */
package app.navigation2;

import app1001.common.domain.model.Media;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPlayerEffect implements PlayerEffect {

    public final Media media;

    static {
        int stability = Media.$stable;
    }

    /**
     * The null check means media is never null afterwards, which lets hashCode call it without a
     * guard.
     */
    public OpenPlayerEffect(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.media = media;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenPlayerEffect)) return false;
        OpenPlayerEffect openPlayerEffect = (OpenPlayerEffect) o;
        return Intrinsics.areEqual(this.media, openPlayerEffect.media);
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
