package app.home;

/**
 * Event without data exposed as INSTANCE: the open menu was confirmed. All instances are equal and hash to one constant.
 */
public final class MenuConfirmed implements MainEvent {
    public static final MenuConfirmed INSTANCE = new MenuConfirmed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MenuConfirmed;
    }

    @Override
    public final int hashCode() {
        return 1789322054;
    }

    @Override
    public final String toString() {
        return "MenuConfirmed";
    }
}
