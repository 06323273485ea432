package app.replay3;

import kotlin.collections.EmptyList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class MutationPayload {

    @SerializedName("adds")
    private final List<NodeAddition> adds;

    @SerializedName("removes")
    private final List<NodeRemoval> removes;

    @SerializedName("attributes")
    private final List<AttributeMutation> attributes;

    @SerializedName("source")
    private final int source;

    @SerializedName("texts")
    private final List<Object> texts;

    @SerializedName("isAttachIframe")
    private final Boolean isAttachIframe;

    /**
     * source is always 0, texts is always empty and isAttachIframe is null. The three lists
     * are stored as passed, so later changes to them show in the payload.
     */
    public MutationPayload(final ArrayList<NodeAddition> list, final ArrayList<NodeRemoval> removes, final ArrayList<AttributeMutation> attributes) {
        final EmptyList emptyList = EmptyList.INSTANCE;
        this.adds = list;
        this.removes = removes;
        this.attributes = attributes;
        this.source = 0;
        this.texts = emptyList;
        this.isAttachIframe = null;
    }
}
