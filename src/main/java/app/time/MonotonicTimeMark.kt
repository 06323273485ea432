/*
 * Measures the time elapsed since an origin, given in nanoseconds counted from
 * TimeReference.startNanos, as a Duration. A saturated origin gives an infinite result, a
 * difference that fits in a Long is returned as is, and an overflowing one is rebuilt from
 * milliseconds plus a remainder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.convertDurationUnit
import kotlin.time.toDuration

abstract class MonotonicTimeMark : Comparable<Any?> {
    companion object {
        @JvmStatic
        fun elapsedSince(origin: Long): Duration {
            val offset = TimeReference.ZERO_OFFSET
            val start = TimeReference.startNanos
            val nanoTime = System.nanoTime() - start
            val unit = DurationUnit.NANOSECONDS
            // A saturated origin (Long.MIN_VALUE or Long.MAX_VALUE) is handled separately.
            val shifted = origin - 1
            // Holds only for origin Long.MAX_VALUE or Long.MIN_VALUE, since MIN_VALUE - 1 wraps to
            // MAX_VALUE; MAX_VALUE yields negative infinity.
            if ((1L or shifted) == Long.MAX_VALUE) {
                return -(if (origin < 0) Duration.NEG_INFINITE else Duration.INFINITE)
            }
            val difference = nanoTime - origin
            // Overflow happens only when the operands' signs differ and the result's sign differs
            // from nanoTime.
            if (((nanoTime xor origin) and (difference xor nanoTime)) >= 0) {
                return difference.toDuration(unit)
            }
            // The subtraction overflowed: split it into whole milliseconds and a remainder.
            val millis = DurationUnit.MILLISECONDS
            if (unit.compareTo(millis) < 0) {
                val unitsPerMilli = convertDurationUnit(1L, millis, unit)
                // With 1_000_000 nanoseconds per millisecond, nanoTime 5_000_001 and origin
                // 2_000_003 give 3 ms and -2 ns, so 2_999_998 ns.
                val millisDiff = (nanoTime / unitsPerMilli) - (origin / unitsPerMilli)
                val remainderDiff = (nanoTime % unitsPerMilli) - (origin % unitsPerMilli)
                val marker = Duration.Companion
                return millisDiff.toDuration(millis) + remainderDiff.toDuration(unit)
            }
            return -(if (difference < 0) Duration.NEG_INFINITE else Duration.INFINITE)
        }
    }
}
