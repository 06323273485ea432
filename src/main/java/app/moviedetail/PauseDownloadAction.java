/*
 * A movie-detail action naming the media asset whose download to pause; its equality, hash and
 * text depend on that asset alone.
 */
package app.moviedetail;

import app1001.common.domain.model.MediaAsset;

import kotlin.jvm.internal.Intrinsics;

public final class PauseDownloadAction implements MovieDetailAction {
  public final MediaAsset asset;

  static {
    MediaAsset.Companion companion = MediaAsset.Companion;
  }

  public PauseDownloadAction(MediaAsset asset) {
    super();
    // A null asset throws here, so hashCode and toString always have an asset to use.
    Intrinsics.checkNotNullParameter(asset, "asset");
    this.asset = asset;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PauseDownloadAction)) return false;
    PauseDownloadAction other_1 = (PauseDownloadAction) other;
    if (!Intrinsics.areEqual(this.asset, other_1.asset)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Matches equals, which compares only the asset.
    return this.asset.hashCode();
  }

  @Override
  public final String toString() {
    return "PauseDownload(asset=" + this.asset + ")";
  }
}
