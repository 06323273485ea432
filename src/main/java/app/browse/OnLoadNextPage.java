/*
 * Carries the offset for the next category page to CategoryViewModel.processEvent, which launches
 * a page load from it. Equality, hash and text form depend on the offset alone, so requests for
 * one offset are equal.
 */
package app.browse;


public final class OnLoadNextPage implements CategoryEvent {
    public final int offset;

    public OnLoadNextPage(int offset) {
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLoadNextPage)) {
            return false;
        }
        return this.offset == ((OnLoadNextPage) obj).offset;
    }

    public final int hashCode() {
        return Integer.hashCode(this.offset);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("OnLoadNextPage(offset=");
        builder.append(this.offset);
        builder.append(")");
        return builder.toString();
    }
}
