/*
 * Field-free MainEvent shared through INSTANCE. Because equals tests only the type, all
 * OnOnboardingCompleted objects are interchangeable, and hashCode returns the same constant for
 * each.
 */
package app.home;

public final class OnOnboardingCompleted implements MainEvent {
    public static final OnOnboardingCompleted INSTANCE = new OnOnboardingCompleted();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnOnboardingCompleted)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1122586105;
    }

    @Override
    public final String toString() {
        return "OnOnboardingCompleted";
    }
}
