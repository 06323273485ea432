package content;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of a paged content list (a container, a category, a search tab): its items, the offset
 * to ask for next and whether the backend has more.
 */
public final class ContainerContent {
    public final List items;
    public final int offset;
    public final boolean hasMorePage;

    public ContainerContent(List items, int offset, boolean hasMorePage) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.offset = offset;
        this.hasMorePage = hasMorePage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerContent)) {
            return false;
        }
        ContainerContent that = (ContainerContent) other;
        return Intrinsics.areEqual(this.items, that.items) && this.offset == that.offset && this.hasMorePage == that.hasMorePage;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasMorePage) + ((Integer.hashCode(this.offset) + (this.items.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ContainerContent(items=" + this.items + ", offset=" + this.offset + ", hasMorePage=" + this.hasMorePage + ")";
    }
}
