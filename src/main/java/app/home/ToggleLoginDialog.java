/*
 * MainEvent with one show flag. Two events are equal exactly when show matches, and hashCode
 * follows Boolean.hashCode: 1231 for true and 1237 for false.
 */
package app.home;

public final class ToggleLoginDialog implements MainEvent {
    public final boolean show;

    public ToggleLoginDialog(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleLoginDialog)) {
            return false;
        }

        ToggleLoginDialog toggle = (ToggleLoginDialog) obj;
        return this.show == toggle.show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Yields ToggleLoginDialog(show=true) or ToggleLoginDialog(show=false).
        StringBuilder sb = new StringBuilder("ToggleLoginDialog(show=");
        sb.append(this.show);
        sb.append(")");
        return sb.toString();
    }
}
