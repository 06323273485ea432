/*
 * Immutable pairing of a message type with an optional event, with value equality over both fields
 * so equal messages match in hash-based collections.
 */
package app.replay3;

import kotlin.jvm.internal.Intrinsics;

public final class WriteQueueMessage {
    public final WriteQueueMessageType type;
    public final BaseEvent data;

    public WriteQueueMessage(
        WriteQueueMessageType type,
        BaseEvent data
    ) {
        this.type = type;
        this.data = data;
    }
    
    @Override
    public final boolean equals(
        Object object
    ) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WriteQueueMessage)) {
            return false;
        }
        WriteQueueMessage other = (WriteQueueMessage) object;
        // type is compared by identity, while data goes through areEqual, which treats two nulls
        // as equal.
        if (
            this.type != other.type
        ) {
            return false;
        }
        if (
            !Intrinsics.areEqual(this.data, other.data)
        ) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Combines as 31 times the type's hash plus the data's hash, with null data counting as 0;
        // a null type throws here.
        int hashCode = type.hashCode() * 31;
        BaseEvent data = this.data;
        return hashCode + (data == null ? 0 : data.hashCode());
    }
    
    @Override
    public final String toString() {
        return "WriteQueueMessage(type=" + this.type + ", data=" + this.data + ")";
    }
}
