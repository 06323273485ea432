/*
 * Holds a key/value string pair; value must be non-null and is checked at construction, while key
 * may be null.
 */
package app.replay3;

import kotlin.jvm.internal.Intrinsics;

public final class NamedValue {
    public final String key;
    public final String value;

    public NamedValue(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }
}
