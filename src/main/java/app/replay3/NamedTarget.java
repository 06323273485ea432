/*
 * Pairs a required id string, stored as key, with its EncodedImage owner, which is not
 * null-checked.
 */
package app.replay3;

import kotlin.jvm.internal.Intrinsics;
public final class NamedTarget {
    public final String key;
    public final EncodedImage owner;

    public NamedTarget(EncodedImage owner, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.key = id;
        this.owner = owner;
    }
}
