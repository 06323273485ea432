package app.replay3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The document node (type 0) that a full snapshot carries around its root nodes. */
public final class NodeData extends BaseNode {
    @SerializedName("childNodes")
    private final List<BaseNode> childNodes;

    public NodeData(final int id, final List<BaseNode> childNodes) {
        super(id, 0);
        this.childNodes = childNodes;
    }
}
