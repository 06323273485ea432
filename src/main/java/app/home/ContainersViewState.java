/*
 * Immutable set of flags for a containers view. The constructor always sets isLoading and
 * isRefreshing to false and takes the other three flags from its arguments unless a mask bit
 * clears them. Equals, hashCode and toString cover all five fields in the same order.
 */
package app.home;


public final class ContainersViewState {
    /**
     * Mask 31 is binary 11111, so bits 4, 8 and 16 are all set and every flag ends up false,
     * whatever the three booleans passed.
     */
    public static final ContainersViewState DEFAULT = new ContainersViewState(false, false, false, 31);

    public final boolean hasNoContent;
    public final boolean isError;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean shouldAddTopPadding;

    // Bits 4, 8 and 16 of defaultsMask reset the matching argument to false.
    public ContainersViewState(boolean shouldAddTopPadding, boolean isError, boolean hasNoContent, int defaultsMask) {
        // Bits 1 and 2 of the mask are never tested, so, for example, mask 7 clears only
        // shouldAddTopPadding.
        boolean addTopPadding = (defaultsMask & 4) != 0 ? false : shouldAddTopPadding;
        boolean error = (defaultsMask & 8) != 0 ? false : isError;
        boolean noContent = (defaultsMask & 0x10) != 0 ? false : hasNoContent;

        this.isLoading = false;
        this.isRefreshing = false;
        this.shouldAddTopPadding = addTopPadding;
        this.isError = error;
        this.hasNoContent = noContent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ContainersViewState)) {
            return false;
        }

        ContainersViewState o = (ContainersViewState) other;

        if (this.isLoading != o.isLoading)
            return false;
        if (this.isRefreshing != o.isRefreshing)
            return false;
        if (this.shouldAddTopPadding != o.shouldAddTopPadding)
            return false;

        if (this.isError != o.isError)
            return false;
        return this.hasNoContent == o.hasNoContent;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over isLoading, isRefreshing, shouldAddTopPadding, isError
        // and hasNoContent. With every flag false (1237 each), the result is 1180475285.
        int i = (Boolean.hashCode(this.isLoading) * 31);

        return Boolean.hashCode(this.hasNoContent) + (((((i + Boolean.hashCode(this.isRefreshing)) * 31)
                + Boolean.hashCode(this.shouldAddTopPadding)) * 31 + Boolean.hashCode(this.isError)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContainersViewState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isRefreshing=");
        sb.append(this.isRefreshing);
        sb.append(", shouldAddTopPadding=");
        sb.append(this.shouldAddTopPadding);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", hasNoContent=");
        sb.append(this.hasNoContent);
        sb.append(")");
        return sb.toString();
    }
}
