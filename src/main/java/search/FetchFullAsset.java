/*
 * Event asking for the full details of one asset. The constructor rejects a null asset, and
 * equals, hashCode and toString all derive from that asset alone, so two events for equal assets
 * compare equal.
 */
package search;

import app1001.common.domain.model.Asset;

import kotlin.jvm.internal.Intrinsics;
public final class FetchFullAsset implements SearchViewEvent {
   public final Asset asset;

   public FetchFullAsset(Asset asset) {
      Intrinsics.checkNotNullParameter(asset, "asset");
      this.asset = asset;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FetchFullAsset)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.asset, ((FetchFullAsset)other).asset);
      }
   }

   @Override
   public final int hashCode() {
      return this.asset.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FetchFullAsset(asset=");
      builder.append(this.asset);
      builder.append(")");
      return builder.toString();
   }
}
