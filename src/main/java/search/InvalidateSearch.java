/*
 * Stateless event with one shared INSTANCE; equals accepts any InvalidateSearch and hashCode is
 * constant, so every instance is interchangeable.
 */
package search;

public final class InvalidateSearch implements SearchViewEvent {
   public static final InvalidateSearch INSTANCE = new InvalidateSearch();

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof InvalidateSearch)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return -134437444;
   }

   @Override
   public final String toString() {
      return "InvalidateSearch";
   }
}
