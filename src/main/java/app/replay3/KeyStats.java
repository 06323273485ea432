/*
 * Per-key counter record: each new entry starts with a count of 1 and with zero first-seen and
 * last-seen times.
 */
package app.replay3;

import kotlin.jvm.internal.Intrinsics;
public final class KeyStats {
    public final String key;
    public long firstSeen;
    public long lastSeen;
    public int count;

    public KeyStats(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;

        this.firstSeen = 0L;

        this.lastSeen = 0L;

        this.count = 1;
    }
}
