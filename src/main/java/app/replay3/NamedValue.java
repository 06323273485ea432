package app.replay3;

/**
 * Holds a key and its value; both fields are final.
 */
public final class NamedValue {
    public final String key;
    public final String value;

    public NamedValue(String key, String value) {
        yg.g0_2.Z(value, "value");
        this.key = key;
        this.value = value;
    }
}
