/*
 * An action carrying the asset to take off the watch list; its equality, hash and string all come
 * from that asset alone.
 */
package app.mycontent2;

import app1001.common.domain.model.Asset;

import kotlin.jvm.internal.Intrinsics;

public final class OnRemoveFromWatchList implements MyContentAction {
	public final Asset asset;

	public OnRemoveFromWatchList(Asset asset2) {
		// A null asset throws at construction, so hashCode never meets a null asset.
		Intrinsics.checkNotNullParameter(asset2, "asset");
		this.asset = asset2;
	}

	public final boolean equals(Object obj) {
		OnRemoveFromWatchList onRemoveFromWatchList;
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OnRemoveFromWatchList) || !Intrinsics.areEqual(this.asset, (onRemoveFromWatchList = (OnRemoveFromWatchList) obj).asset)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		return this.asset.hashCode();
	}

	public final String toString() {
		return "OnRemoveFromWatchList(asset=" + this.asset + ")";
	}
}
