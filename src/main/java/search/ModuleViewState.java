/*
 * Immutable state of one search result row. It holds the container and template the row renders
 * with, its loaded items, loading and error flags, a paging offset with a more-pages flag, a title
 * resource and a refresh flag. A row starts empty through template and is then changed only by
 * copying with copy$default, whose bit mask picks which fields come from the old row. equals and
 * hashCode cover all nine fields, so rows with equal contents compare equal, which compareAndSet
 * relies on when it checks the stored row.
 */
package search;

import app1001.common.domain.model.cms.Container;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
public final class ModuleViewState {
   public static final int $stable;
   public final Container container;
   public final Container.Template template;
   /**
    * Never null; the result collectors replace it when the row's offset is 0 and append to it
    * otherwise.
    */
   public final List items;
   public final boolean isLoading;
   public final boolean isError;
   /**
    * Offset reported by the last loaded page; the result collectors read 0 here as replace the
    * list and anything else as append.
    */
   public final int offset;
   public final boolean hasMorePage;
   public final int itemTypeTitle;
   public final boolean isRefreshing;

   static {
      $stable = 0;
      new ModuleViewState((Container)null, (Container.Template)null, 0, 511);
   }

   // Each set bit of mask replaces the matching argument with its default value.
   public ModuleViewState(Container container, Container.Template template, int itemTypeTitle, int mask) {
      // Bit 1 replaces whatever container was passed with a Portrait carousel container; bit 2
      // does the same for the template. Items have no argument here: bit 4 gives an empty list,
      // and a cleared bit 4 leaves items null. Only bit 128 is read for the title. Bits 8, 16, 32,
      // 64 and 256 change nothing here, because loading, error, offset, paging and refresh always
      // start at false or 0.
      this((mask & 1) != 0 ? new Container("", new Container.Template.Carousel(Container.ItemType.Portrait.INSTANCE), false, EmptyList.INSTANCE, "", "", false) : container,
            (mask & 2) != 0 ? new Container.Template.Carousel(Container.ItemType.Portrait.INSTANCE) : template,
            (mask & 4) != 0 ? EmptyList.INSTANCE : null, false, false, 0, false, (mask & 128) == 0 ? itemTypeTitle : 0, false);
   }

   /**
    * Container, template and items must be non-null or the Intrinsics check throws, so the masked
    * constructor only succeeds with bit 4 set.
    */
   public ModuleViewState(Container container, Container.Template template, List items, boolean isLoading, boolean isError, int offset, boolean hasMorePage, int itemTypeTitle, boolean isRefreshing) {
      Intrinsics.checkNotNullParameter(container, "container");
      Intrinsics.checkNotNullParameter(template, "template");
      Intrinsics.checkNotNullParameter(items, "items");
      this.container = container;
      this.template = template;
      this.items = items;
      this.isLoading = isLoading;
      this.isError = isError;
      this.offset = offset;
      this.hasMorePage = hasMorePage;
      this.itemTypeTitle = itemTypeTitle;
      this.isRefreshing = isRefreshing;
   }

   /**
    * An empty row titled by the string resource itemTypeTitle, before anything is loaded (mask 7:
    * default container and template, no items).
    */
   public static ModuleViewState template(int itemTypeTitle) {
      // Mask 7 leaves bit 128 clear, so itemTypeTitle is kept, while every flag starts false and
      // offset starts at 0.
      return new ModuleViewState(null, null, itemTypeTitle, 7);
   }

   // Each set bit of mask keeps the matching value of state; cleared bits take the argument or a default.
   public static ModuleViewState copy$default(ModuleViewState state, List items, boolean isLoading, boolean isError, int offset, boolean hasMorePage, int mask) {
      // A cleared bit 1 or 2 leaves container or template null, and the checks below then throw,
      // so callers must set both; the masks in use, 387 and 487, do.
      Container.Template defaultTemplate = null;
      Container container;
      if ((mask & 1) != 0) {
         container = state.container;
      } else {
         container = null;
      }

      Container.Template template = defaultTemplate;
      if ((mask & 2) != 0) {
         template = state.template;
      }

      // A set bit 4 keeps the old items and ignores the argument; when the bit is cleared the
      // argument is used and must be non-null.
      List newItems = items;
      if ((mask & 4) != 0) {
         newItems = state.items;
      }

      // Example: mask 387 = 1+2+128+256 keeps container, template, title and refresh and takes the
      // other five fields from the arguments; mask 487 also keeps items, offset and paging, so
      // only isLoading and isError come from the arguments.
      boolean newIsLoading = isLoading;
      if ((mask & 8) != 0) {
         newIsLoading = state.isLoading;
      }

      boolean newIsError = isError;
      if ((mask & 16) != 0) {
         newIsError = state.isError;
      }

      int newOffset = offset;
      if ((mask & 32) != 0) {
         newOffset = state.offset;
      }

      boolean newHasMorePage = hasMorePage;
      if ((mask & 64) != 0) {
         newHasMorePage = state.hasMorePage;
      }

      // Title and refresh take no argument: a cleared bit 128 or 256 resets them to 0 or false.
      int newItemTypeTitle = 0;
      if ((mask & 128) != 0) {
         newItemTypeTitle = state.itemTypeTitle;
      }

      boolean newIsRefreshing = false;
      if ((mask & 256) != 0) {
         newIsRefreshing = state.isRefreshing;
      }

      Intrinsics.checkNotNullParameter(container, "container");
      Intrinsics.checkNotNullParameter(template, "template");
      Intrinsics.checkNotNullParameter(newItems, "items");
      return new ModuleViewState(container, template, newItems, newIsLoading, newIsError, newOffset, newHasMorePage, newItemTypeTitle, newIsRefreshing);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ModuleViewState)) {
         return false;
      } else {
         ModuleViewState state = (ModuleViewState)other;
         // Fields are compared in declaration order, and the first mismatch ends the check.
         if (!Intrinsics.areEqual(this.container, state.container)) {
            return false;
         } else if (!Intrinsics.areEqual(this.template, state.template)) {
            return false;
         } else if (!Intrinsics.areEqual(this.items, state.items)) {
            return false;
         } else if (this.isLoading != state.isLoading) {
            return false;
         } else if (this.isError != state.isError) {
            return false;
         } else if (this.offset != state.offset) {
            return false;
         } else if (this.hasMorePage != state.hasMorePage) {
            return false;
         } else if (this.itemTypeTitle != state.itemTypeTitle) {
            return false;
         } else {
            return this.isRefreshing == state.isRefreshing;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field's hash is added and the sum multiplied by 31, over the same nine fields that
      // equals compares, so equal rows hash alike.
      int result = this.container.hashCode() * 31;
      result = (this.template.hashCode() + result) * 31;
      result = (result + this.items.hashCode()) * 31;
      result = (result + Boolean.hashCode(this.isLoading)) * 31;
      result = (result + Boolean.hashCode(this.isError)) * 31;
      result = (result + Integer.hashCode(this.offset)) * 31;
      result = (result + Boolean.hashCode(this.hasMorePage)) * 31;
      result = (result + Integer.hashCode(this.itemTypeTitle)) * 31;
      return Boolean.hashCode(this.isRefreshing) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ModuleViewState(container=");
      builder.append(this.container);
      builder.append(", template=");
      builder.append(this.template);
      builder.append(", items=");
      builder.append(this.items);
      builder.append(", isLoading=");
      builder.append(this.isLoading);
      builder.append(", isError=");
      builder.append(this.isError);
      builder.append(", offset=");
      builder.append(this.offset);
      builder.append(", hasMorePage=");
      builder.append(this.hasMorePage);
      builder.append(", itemTypeTitle=");
      builder.append(this.itemTypeTitle);
      builder.append(", isRefreshing=");
      builder.append(this.isRefreshing);
      builder.append(")");
      return builder.toString();
   }
}
