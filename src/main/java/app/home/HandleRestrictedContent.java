/*
 * Stateless MainEvent used as INSTANCE. Equals depends only on the type, so all
 * HandleRestrictedContent objects are equal and share the constant hashCode and name string.
 */
package app.home;

public final class HandleRestrictedContent implements MainEvent {
    public static final HandleRestrictedContent INSTANCE = new HandleRestrictedContent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleRestrictedContent)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return -673037108;
    }

    public final String toString() {
        return "HandleRestrictedContent";
    }
}
