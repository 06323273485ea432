/*
 * Stateless subscription effect kept as one shared instance; equality accepts any instance of this
 * class, so comparisons hold even for a second object.
 */
package app.subscription;

public final class NavigateGoToVoucherScreen implements SubscriptionEffect {
    public static final NavigateGoToVoucherScreen INSTANCE = new NavigateGoToVoucherScreen();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NavigateGoToVoucherScreen);
    }

    public int hashCode() {
        return -1664693917;
    }

    public String toString() {
        return "NavigateGoToVoucherScreen";
    }
}
