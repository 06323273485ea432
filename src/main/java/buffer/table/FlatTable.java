package buffer.table;

import app.support.SharedHelpers;

import java.nio.ByteBuffer;

public abstract class FlatTable {

    public int position;
    public ByteBuffer buffer;
    public int vtable;
    public int vtableLength;

    public FlatTable() {
        if (SharedHelpers.sharedPrimaryInstance == null) {
            SharedHelpers.sharedPrimaryInstance = new SharedHelpers();
        }
    }

    // Offset stored in the vtable for the given field, or 0 when the vtable is too short to hold it.
    public final int getField(int field) {
        return field < this.vtableLength ? (int) this.buffer.getShort(this.vtable + field) : 0;
    }

    public final void init(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.position = position;
            // The table starts with a signed offset back to its vtable.
            this.vtable = position - buffer.getInt(position);
            // The vtable's first short is its length; getField reads no offset at or beyond it.
            this.vtableLength = this.buffer.getShort(this.vtable);
            return;
        }
        // With no buffer, vtableLength 0 makes getField return 0 for any non-negative field.
        this.position = 0;
        this.vtable = 0;
        this.vtableLength = 0;
    }
}
