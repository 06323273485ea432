package app.replay3;

import com.google.gson.annotations.SerializedName;

/**
 * One recorded replay event as Gson writes it: its type (2 full snapshot, 3 incremental, 4 meta),
 * time, payload and sequence number.
 */
public abstract class BaseEvent {
    @SerializedName("type")
    private final int type;

    @SerializedName("timestamp")
    private final long timestamp;

    @SerializedName("data")
    private final Object data;

    @SerializedName("seq")
    private final long sequence;

    public BaseEvent(final int type, final long timestamp, final Object data, final long sequence) {
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
        this.sequence = sequence;
    }
}
