package app.replay3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Payload of a batch of touch moves (source 6): the recorded positions in order. */
public final class TouchMoveData {
    @SerializedName("source")
    private final int source = 6;

    @SerializedName("positions")
    private final List<Object> positions;

    public TouchMoveData(final List<Object> positions) {
        this.positions = positions;
    }
}
