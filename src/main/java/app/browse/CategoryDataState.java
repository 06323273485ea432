/*
 * Holds the immutable screen state shared by the category and container view models: title, item
 * list, loading and error flags, paging offset, more-pages flag, asset type and grid template.
 * Collectors never change an instance. They build a new one with copy, whose bit mask picks which
 * fields carry over, and compare-and-set it into a MutableStateFlow. equals, hashCode and toString
 * cover all eight fields.
 */
package app.browse;

import app1001.common.domain.model.cms.Container;

import java.util.List;




import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
public final class CategoryDataState {
    public static final int UNSET = 0;
    public final String title;
    public final List items;
    public final boolean isLoading;
    public final boolean isError;
    public final int offset;
    public final boolean hasMorePage;
    public final AssetType assetType;
    public final Container.Template template;

    static {
        new CategoryDataState(null, false, 255);
    }

    /**
     * All four object fields are checked for null here, so every path that builds a state,
     * including both mask-based helpers, must end with a non-null title, items list, asset type
     * and template.
     */
    public CategoryDataState(String title, List items, boolean isLoading, boolean isError, int offset, boolean hasMorePage, AssetType assetType, Container.Template template) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(assetType, "assetType");
        Intrinsics.checkNotNullParameter(template, "template");
        this.title = title;
        this.items = items;
        this.isLoading = isLoading;
        this.isError = isError;
        this.offset = offset;
        this.hasMorePage = hasMorePage;
        this.assetType = assetType;
        this.template = template;
    }

    // Each set bit in mask selects the default value for the matching parameter.
    public CategoryDataState(String title, boolean isLoading, int mask) {
        // Bits 8, 16 and 32 are not read, so isError, offset and hasMorePage always start as
        // false, 0 and false. Without bit 2, 64 or 128 the matching argument is null and the check
        // in the main constructor throws. Example: mask 250 sets every bit except 1 and 4, so the
        // given title and isLoading are kept with an empty list, MOVIE and a Category grid.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? EmptyList.INSTANCE : null, (mask & 4) != 0 ? false : isLoading, false, 0, false, (mask & 64) != 0 ? AssetType.MOVIE : null, (mask & 128) != 0 ? new Container.Template.Grid(Container.ItemType.Category.INSTANCE) : null);
    }

    // Each set bit in mask keeps the matching value of the given state.
    public static CategoryDataState copy(CategoryDataState state, List items, boolean isLoading, boolean isError, int offset, boolean hasMorePage, AssetType assetType, Container.Template.Grid grid, int mask) {
        // Bits map as title 1, items 2, isLoading 4, isError 8, offset 16, hasMorePage 32,
        // assetType 64, template 128. Without bit 1 the title becomes null and the check below
        // throws, so a caller must set bit 1.
        String newTitle = (mask & 1) != 0 ? state.title : null;
        List newItems = (mask & 2) != 0 ? state.items : items;
        boolean newIsLoading = (mask & 4) != 0 ? state.isLoading : isLoading;
        boolean newIsError = (mask & 8) != 0 ? state.isError : isError;
        int newOffset = (mask & 16) != 0 ? state.offset : offset;
        boolean newHasMorePage = (mask & 32) != 0 ? state.hasMorePage : hasMorePage;
        AssetType newAssetType = (mask & 64) != 0 ? state.assetType : assetType;
        Container.Template newTemplate = (mask & 128) != 0 ? state.template : grid;
        state.getClass();
        Intrinsics.checkNotNullParameter(newTitle, "title");
        Intrinsics.checkNotNullParameter(newItems, "items");
        Intrinsics.checkNotNullParameter(newAssetType, "assetType");
        Intrinsics.checkNotNullParameter(newTemplate, "template");
        return new CategoryDataState(newTitle, newItems, newIsLoading, newIsError, newOffset, newHasMorePage, newAssetType, newTemplate);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryDataState)) {
            return false;
        }
        CategoryDataState categoryDataState = (CategoryDataState) obj;
        // Items are compared with list equality, so order matters; assetType is compared by
        // reference.
        if (!Intrinsics.areEqual(this.title, categoryDataState.title) || !Intrinsics.areEqual(this.items, categoryDataState.items) || this.isLoading != categoryDataState.isLoading || this.isError != categoryDataState.isError || this.offset != categoryDataState.offset || this.hasMorePage != categoryDataState.hasMorePage || this.assetType != categoryDataState.assetType || !Intrinsics.areEqual(this.template, categoryDataState.template)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.template.hashCode() + ((this.assetType.hashCode() + (((((this.title.hashCode() * 31 + this.items.hashCode()) * 31 + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.isError)) * 31 + Integer.hashCode(this.offset)) * 31 + Boolean.hashCode(this.hasMorePage)) * 31) * 31);
    }

    public final String toString() {
        return "CategoryDataState(title=" + this.title + ", items=" + this.items + ", isLoading=" + this.isLoading + ", isError=" + this.isError + ", offset=" + this.offset + ", hasMorePage=" + this.hasMorePage + ", assetType=" + this.assetType + ", template=" + this.template + ")";
    }
}
