package app.replay3;

import com.google.gson.annotations.SerializedName;

/**
 * A node of the recorded view tree as Gson writes it: its id and its node type (2 element, 3 text).
 */
public abstract class BaseNode {
    @SerializedName("id")
    private final int id;

    @SerializedName("type")
    private final int type;

    public BaseNode(final int id, final int type) {
        this.id = id;
        this.type = type;
    }

    public final int id() {
        return this.id;
    }
}
