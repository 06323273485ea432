/*
 * A show-detail action that asks to pause the download of one media asset. The asset must be
 * non-null, and equality, hash and text all come from that asset alone, so two pauses of equal
 * assets compare equal.
 */
package app.details;

import app1001.common.domain.model.MediaAsset;

import kotlin.jvm.internal.Intrinsics;
public final class PauseDownload implements ShowDetailAction {
    public final MediaAsset asset;

    static {
        MediaAsset.Companion companion = MediaAsset.Companion;
    }

    public PauseDownload(MediaAsset asset) {
        Intrinsics.checkNotNullParameter(asset, "asset");
        this.asset = asset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PauseDownload)) {
            return false;
        }
        return Intrinsics.areEqual(this.asset, ((PauseDownload) other).asset);
    }

    @Override
    public final int hashCode() {
        return this.asset.hashCode();
    }

    @Override
    public final String toString() {
        return "PauseDownload(asset=" + this.asset + ")";
    }
}
