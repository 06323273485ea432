/*
 * Gson text node that passes 3 as BaseNode's second argument, where ElementNode and ViewNode pass
 * 2; textContent must be non-null, and isStyle may be null.
 */
package app.replay3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TextNode extends BaseNode
{

    @SerializedName("textContent")
    private String textContent;

    @SerializedName("isStyle")
    private Boolean isStyle;

    public TextNode(int n, final String textContent, final Boolean isStyle) {
        super(n, 3);
        Intrinsics.checkNotNullParameter(textContent, "textContent");
		this.textContent = textContent;
        this.isStyle = isStyle;
    }
}
