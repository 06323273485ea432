package app.home;

/**
 * Event without data exposed as INSTANCE: the open menu was dismissed. All instances are equal and hash to one constant.
 */
public final class MenuDismissed implements MainEvent {
    public static final MenuDismissed INSTANCE = new MenuDismissed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MenuDismissed;
    }

    @Override
    public final int hashCode() {
        return 1206796879;
    }

    @Override
    public final String toString() {
        return "MenuDismissed";
    }
}
