/*
 * Event carrying a search query as a TextFieldValue, which holds the text together with its
 * selection and composition range. The constructor rejects null, and equality, hashing and
 * toString go by that value alone, so queries with the same text but a different selection are not
 * equal.
 */
package search;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.internal.Intrinsics;
public final class SubmitQuery implements SearchViewEvent {
   public final TextFieldValue query;

   public SubmitQuery(TextFieldValue query) {
      Intrinsics.checkNotNullParameter(query, "query");
      this.query = query;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubmitQuery)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.query, ((SubmitQuery)other).query);
      }
   }

   @Override
   public final int hashCode() {
      return this.query.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SubmitQuery(query=");
      builder.append(this.query);
      builder.append(")");
      return builder.toString();
   }
}
