/*
 * Gson record of one inserted node with its parent and next-sibling ids; node must be non-null,
 * while null ids are left out of the JSON under Gson's default settings.
 */
package app.replay3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NodeAddition {

    @SerializedName("node")
    private final BaseNode node;

    @SerializedName("parentId")
    private final Integer parentId;

    @SerializedName("nextId")
    private final Integer nextId;

    public NodeAddition(final BaseNode baseNode, final Integer parentId, final Integer nextId) {
        Intrinsics.checkNotNullParameter(baseNode, "node");
        this.node = baseNode;
        this.parentId = parentId;
        this.nextId = nextId;
    }
}
