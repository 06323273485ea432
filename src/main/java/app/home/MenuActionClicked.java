package app.home;

/**
 * Event without data exposed as INSTANCE: an action of the open menu was clicked. All instances are equal and hash to one constant.
 */
public final class MenuActionClicked implements MainEvent {
    public static final MenuActionClicked INSTANCE = new MenuActionClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MenuActionClicked;
    }

    @Override
    public final int hashCode() {
        return 117198095;
    }

    @Override
    public final String toString() {
        return "MenuActionClicked";
    }
}
