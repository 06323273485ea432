/*
 * Event carrying one int, searchResult; equals, hashCode and toString all use that value alone, so
 * events with the same number are equal.
 */
package search;


public final class SearchAnalyticsLogs implements SearchViewEvent {
   /**
    * Stored as passed; the code sets no range on it.
    */
   public final int searchResult;

   public SearchAnalyticsLogs(int searchResult) {
      this.searchResult = searchResult;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchAnalyticsLogs)) {
         return false;
      } else {
         return this.searchResult == ((SearchAnalyticsLogs)other).searchResult;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.searchResult);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SearchAnalyticsLogs(searchResult=");
      builder.append(this.searchResult);
      builder.append(")");
      return builder.toString();
   }
}
