/*
 * Stateless subscription effect held in INSTANCE; equals matches any object of this class, and
 * hashCode and toString are fixed constants.
 */
package app.subscription;

public final class NavigateToLoginScreen implements SubscriptionEffect {
    public static final NavigateToLoginScreen INSTANCE = new NavigateToLoginScreen();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NavigateToLoginScreen);
    }

    public int hashCode() {
        return -1011984602;
    }

    public String toString() {
        return "NavigateToLoginScreen";
    }
}
