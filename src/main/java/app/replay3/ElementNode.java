package app.replay3;

import kotlin.collections.MapsKt;

import kotlin.collections.EmptyList;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ElementNode extends BaseNode
{

    @SerializedName("tagName")
    private String tagName;

    @SerializedName("attributes")
    private Map<String, ? extends Object> attributes;

    @SerializedName("childNodes")
    private final List<BaseNode> childNodes;

    @SerializedName("isSVG")
    private Boolean isSvg;

    @SerializedName("needBlock")
    private Boolean needBlock;

    @SerializedName("isCustom")
    private Boolean isCustom;

    /**
     * Bit 0x4 of n2 replaces attributes with an empty map, and bit 0x8 replaces the child list with
     * an empty list. isSvg, needBlock and isCustom always start null.
     */
    public ElementNode(final int n, final String tagName, Map attributes, List list, final int n2) {
        super(n, 2);
        if ((n2 & 0x4) != 0x0) {
            attributes = MapsKt.emptyMap();
        }
        if ((n2 & 0x8) != 0x0) {
            list = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.tagName = tagName;
        this.attributes = (Map<String, ? extends Object>)attributes;
        this.childNodes = (List<BaseNode>)list;
        this.isSvg = null;
        this.needBlock = null;
        this.isCustom = null;
    }
}
