/*
 * Stateless event held as one shared INSTANCE; equals accepts any instance of the class and
 * hashCode returns a fixed value, so all instances behave alike in sets and maps.
 */
package search;

public final class SearchLoadMoreAssetsCombined implements SearchViewEvent {
   public static final SearchLoadMoreAssetsCombined INSTANCE = new SearchLoadMoreAssetsCombined();

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SearchLoadMoreAssetsCombined)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return 22291236;
   }

   @Override
   public final String toString() {
      return "SearchLoadMoreAssetsCombined";
   }
}
