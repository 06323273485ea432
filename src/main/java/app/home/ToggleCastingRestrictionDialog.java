/*
 * MainEvent carrying a show flag. Equality compares only that flag, so there are just two distinct
 * events: one with show true and one with show false.
 */
package app.home;

public final class ToggleCastingRestrictionDialog implements MainEvent {
    public final boolean show;

    public ToggleCastingRestrictionDialog(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleCastingRestrictionDialog)) {
            return false;
        }

        ToggleCastingRestrictionDialog dialog = (ToggleCastingRestrictionDialog) obj;

        return this.show == dialog.show;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToggleCastingRestrictionDialog(show=");
        sb.append(this.show);
        sb.append(")");
        return sb.toString();
    }
}
