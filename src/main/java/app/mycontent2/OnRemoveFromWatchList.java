package app.mycontent2;

import app1001.common.domain.model.Asset;

import yg.g0_2;

/**
 * Equality and hash depend only on the asset, so two actions for equal assets are interchangeable.
 */
public final class OnRemoveFromWatchList implements MyContentAction {
	public final Asset asset;

	public OnRemoveFromWatchList(Asset asset2) {
		g0_2.Z(asset2, "asset");
		this.asset = asset2;
	}

	public final boolean equals(Object obj) {
		OnRemoveFromWatchList onRemoveFromWatchList;
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OnRemoveFromWatchList) || !g0_2.I(this.asset, (onRemoveFromWatchList = (OnRemoveFromWatchList) obj).asset)) {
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
