package app.time;

import kotlin.time.DurationUnit;
import kotlin.jvm.internal.Intrinsics;

public abstract class MonotonicTimeMark implements Comparable {
    /**
     * Returns the duration from origin to now. Both are nanosecond offsets from
     * TimeReference.startNanos.
     */
    public static long elapsedSince(long origin) {
        int offset = TimeReference.ZERO_OFFSET;
        long start = TimeReference.startNanos;
        long nanoTime = System.nanoTime() - start;
        DurationUnit unit = DurationUnit.NANOSECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // A saturated origin (Long.MIN_VALUE or Long.MAX_VALUE) is handled separately.
        long shifted = origin - 1;
        if ((1 | shifted) == Long.MAX_VALUE) {
            // A saturated origin yields a saturated result whose choice depends only on the
            // origin's sign.
            return ak.a.j(origin < 0 ? ak.a.c : ak.a.b);
        }
        long difference = nanoTime - origin;
        // The subtraction overflowed only if the operands differ in sign and the result's sign
        // differs from nanoTime.
        if (((nanoTime ^ origin) & (difference ^ nanoTime)) >= 0) {
            return kotlin.time.DurationKt.toDuration(difference, unit);
        }
        // The subtraction overflowed: split it into whole milliseconds and a remainder.
        DurationUnit millis = DurationUnit.MILLISECONDS;
        if (unit.compareTo(millis) < 0) {
            // This is the number of nanoseconds in one millisecond.
            long unitsPerMilli = kotlin.time.DurationUnitKt.convertDurationUnit(1L, millis, unit);
            // Each part stays in range. For example, nanoTime 5,000,123 and origin -2,000,000 give
            // 7 milliseconds and a remainder of 123.
            long millisDiff = (nanoTime / unitsPerMilli) - (origin / unitsPerMilli);
            long remainderDiff = (nanoTime % unitsPerMilli) - (origin % unitsPerMilli);
            kotlin.time.Duration.Companion marker = kotlin.time.Duration.Companion;
            return ak.a.g(kotlin.time.DurationKt.toDuration(millisDiff, millis), kotlin.time.DurationKt.toDuration(remainderDiff, unit));
        }
        return ak.a.j(difference < 0 ? ak.a.c : ak.a.b);
    }
}
