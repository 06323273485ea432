/*
 * Immutable value pairing a layout direction with a map of strings, compared and hashed by both
 * fields.
 */
package app.localization;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class Localization2 {
    /**
     * Shared default: left-to-right with an empty map.
     */
    public static final Localization2 DEFAULT = new Localization2(LayoutDirection.LTR, MapsKt.emptyMap());
    public final LayoutDirection layoutDirection;
    public final Map strings;

    public Localization2(LayoutDirection layoutDirection, Map map) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(map, "strings");
        this.layoutDirection = layoutDirection;
        this.strings = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Localization2)) {
            return false;
        }
        Localization2 localization2 = (Localization2) obj;
        // Directions are compared with == and the maps by equality, so instances holding equal but
        // distinct map objects are equal.
        return this.layoutDirection == localization2.layoutDirection && Intrinsics.areEqual(this.strings, localization2.strings);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: 31 times the direction hash plus the strings hash.
        return this.strings.hashCode() + (this.layoutDirection.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Localization(layoutDirection=" + this.layoutDirection + ", strings=" + this.strings + ")";
    }
}
