package app.replay3;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** One attribute change of a mutation: the node and its new attributes. */
public final class AttributeMutation {
    @SerializedName("id")
    private final int id;

    @SerializedName("attributes")
    private final Map<String, Object> attributes;

    public AttributeMutation(final int id, final Map<String, Object> attributes) {
        this.id = id;
        this.attributes = attributes;
    }
}
