package app.replay3;

import com.google.gson.annotations.SerializedName;

/** Payload of a touch interaction (source 2): its type (7 start, 9 end, 10 cancel) and point. */
public final class PointerEventData {
    @SerializedName("source")
    private final int source = 2;

    @SerializedName("type")
    private final int type;

    @SerializedName("x")
    private final int x;

    @SerializedName("y")
    private final int y;

    public PointerEventData(final int type, final int x, final int y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
