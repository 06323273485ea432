/*
 * Builds typed replay events on BaseEvent, each with a type code, a timestamp, a payload and a
 * sequence number. One constructor makes a type-4 map of href, width and height. Another makes a
 * type-2 snapshot that wraps the node in NodeData with a zero initial offset. The other three pass
 * a pointer, mutation or touch-move payload as type 3.
 */
package app.replay3;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
public final class MetaEvent extends BaseEvent {
    public MetaEvent(int width, int height, long timestamp, String href, long sequence) {
        super(4, timestamp, MapsKt.mapOf(new Pair[]{new Pair("href", href),
                new Pair("width", Integer.valueOf(width)), new Pair("height", Integer.valueOf(height))}), sequence);
        Intrinsics.checkNotNullParameter(href, "href");
    }

    public MetaEvent(BaseNode node, long timestamp, long sequence, int snapshotType) {
        super(2, timestamp, MapsKt.mapOf(new Pair[]{new Pair("node",
                new NodeData(snapshotType, CollectionsKt.listOf(node))),
                new Pair("initialOffset", MapsKt.mapOf(new Pair[]{new Pair("left", Integer.valueOf(0)),
                        new Pair("top", Integer.valueOf(0))}))}), sequence);
    }

    public MetaEvent(PointerEventData data, long timestamp, long sequence) {
        super(3, timestamp, (Object)data, sequence);

    }

    public MetaEvent(MutationPayload data, long timestamp, long sequence) {
        super(3, timestamp, (Object)data, sequence);
    }

    public MetaEvent(TouchMoveData data, long timestamp, long sequence) {
        super(3, timestamp, (Object)data, sequence);
    }
}
