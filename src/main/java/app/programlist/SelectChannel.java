/*
 * Action that carries the index of a channel to select and is compared by that index alone, so two
 * actions for the same index are equal and hash alike.
 */
package app.programlist;


public final class SelectChannel implements ProgramListAction {
    public final int channelIndex;

    public SelectChannel(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectChannel)) {
            return false;
        }
        SelectChannel other = (SelectChannel) object;
        return this.channelIndex == other.channelIndex;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so for example index 3 hashes to 3.
        return Integer.hashCode(this.channelIndex);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectChannel(channelIndex=");
        builder.append(this.channelIndex);
        builder.append(")");
        return builder.toString();
    }
}
