/*
 * Singleton MainEvent without fields. Equals accepts every OnSplashScreenCompleted, so instances
 * never differ, and hashCode and toString return the same fixed values for all of them.
 */
package app.home;

public final class OnSplashScreenCompleted implements MainEvent {
    public static final OnSplashScreenCompleted INSTANCE = new OnSplashScreenCompleted();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSplashScreenCompleted)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1092600913;
    }

    @Override
    public final String toString() {
        return "OnSplashScreenCompleted";
    }
}
