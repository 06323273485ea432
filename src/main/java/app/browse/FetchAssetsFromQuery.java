/*
 * Carries the offset for one page request to ContainerViewModel.processEvent, which hands it to
 * loadPage unchanged. Equality, hash and text form depend on the offset alone, so two requests for
 * the same offset are equal.
 */
package app.browse;


public final class FetchAssetsFromQuery implements AssetsEvent {
    public final int offset;

    public FetchAssetsFromQuery(int offset) {
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchAssetsFromQuery)) {
            return false;
        }
        return this.offset == ((FetchAssetsFromQuery) obj).offset;
    }

    public final int hashCode() {
        return Integer.hashCode(this.offset);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("FetchAssetsFromQuery(offset=");
        builder.append(this.offset);
        builder.append(")");
        return builder.toString();
    }
}
