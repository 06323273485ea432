package app.replay3;

import com.google.gson.annotations.SerializedName;

/** One node removal of a mutation: the node and the parent it left. */
public final class NodeRemoval {
    @SerializedName("id")
    private final int id;

    @SerializedName("parentId")
    private final Integer parentId;

    public NodeRemoval(final int id, final Integer parentId) {
        this.id = id;
        this.parentId = parentId;
    }
}
