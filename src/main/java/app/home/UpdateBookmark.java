/*
 * MainEvent carrying a bookmark position and length as longs, compared by value on both fields.
 */
package app.home;

public final class UpdateBookmark implements MainEvent {
    public final long progress;
    public final long duration;

    public UpdateBookmark(long progress, long duration) {
        this.progress = progress;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateBookmark)) return false;
        UpdateBookmark that = (UpdateBookmark) other;
        // Both fields must match; order of checks does not change the outcome.
        if (this.progress != that.progress) return false;
        if (duration != that.duration) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = Long.hashCode(progress);
        // Long.hashCode folds the high 32 bits into the low ones. For example, progress 5 and
        // duration 10 give 5 * 31 + 10 = 165.
        result = (result * 31) + (result = Long.hashCode(duration));
        return result;
    }

    @Override
    public final String toString() {
        return "UpdateBookmark(progress=" + progress + ", duration=" + duration + ")";
    }
}
