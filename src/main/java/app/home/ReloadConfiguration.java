/*
 * Field-free MainEvent exposed as INSTANCE. Every ReloadConfiguration equals every other because
 * only the type is checked, so hashCode returns a single constant.
 */
package app.home;

public final class ReloadConfiguration implements MainEvent {
    public static final ReloadConfiguration INSTANCE = new ReloadConfiguration();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReloadConfiguration)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1042836141;
    }

    @Override
    public final String toString() {
        return "ReloadConfiguration";
    }
}
