/*
 * Holds an immutable snapshot of playback position, with duration and progress each kept both as
 * display text and as a raw long. Equality, hashing and text output cover all four fields.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;
public final class MediaControlViewState {
    public final String duration;
    public final String progress;
    public final long durationLong;
    public final long progressLong;

    /**
     * The no-argument form gives empty strings and zero values, so any two default states are
     * equal.
     */
    public MediaControlViewState() {
        this("", "", 0L, 0L);
    }

    public MediaControlViewState(String duration, String progress, long durationLong, long progressLong) {
        // Null text is rejected before any field is set, with an exception naming the parameter.
        // This lets equals and hashCode call string methods without null guards.
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.duration = duration;
        this.progress = progress;
        this.durationLong = durationLong;
        this.progressLong = progressLong;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MediaControlViewState
                && Intrinsics.areEqual(this.duration, ((MediaControlViewState) obj).duration)
                && Intrinsics.areEqual(this.progress, ((MediaControlViewState) obj).progress)
                && this.durationLong == ((MediaControlViewState) obj).durationLong
                && this.progressLong == ((MediaControlViewState) obj).progressLong;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the same four fields equals
        // compares, so equal states hash alike.
        return Long.hashCode(this.progressLong) + ((((this.duration.hashCode() * 31) + this.progress.hashCode()) * 31) + Long.hashCode(this.durationLong)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MediaControlViewState(duration=").append(this.duration).append(", progress=").append(this.progress).append(", durationLong=").append(this.durationLong).append(", progressLong=").append(this.progressLong).append(")").toString();
    }
}
