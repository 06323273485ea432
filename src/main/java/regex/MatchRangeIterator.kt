package regex

import kotlin.ranges.IntRange
import kotlin.text.DelimitedRangesSequence

/**
 * Yields the stretches of input between successive matches, then the tail after the last one, like
 * a split. For input "a,b" split on "," the ranges are 0..0 and 2..2.
 */
class MatchRangeIterator(val sequence: DelimitedRangesSequence) : Iterator<IntRange> {
    var nextRange: IntRange? = null

    /** -1 for unknown, 0 for done, 1 for continue */
    var state: Int = -1

    /** Counts the attempts to match something, used with [sequence.limit] */
    var count: Int = 0

    /** The start index from which next match will be searched. Moves after each match to the position after the match. */
    var nextStart: Int

    /** The start of range that will be returned next, moves only on a match, to the end of match. */
    var lastEnd: Int

    init {
        // Clamps a negative or too-large start into 0..length so the ranges below stay inside the
        // input.
        lastEnd = sequence.startIndex.coerceIn(0, sequence.input.length)
        nextStart = lastEnd
    }

    fun computeNext() {
        val nextStart = nextStart
        if (nextStart < 0) {
            state = 0
            nextRange = null
            return
        }

        // Once the limit is reached, the rest of the input becomes the final range. A limit of 2
        // therefore yields at most two ranges. A nextStart of -1 makes the following call report
        // done.
        if (sequence.limit > 0 && ++count >= sequence.limit || nextStart > sequence.input.length) {
            nextRange = lastEnd..sequence.input.lastIndex
            this.nextStart = -1
        }
        else {
            val match = sequence.getNextMatch(sequence.input, nextStart)

            if (match == null) {
                nextRange = lastEnd..sequence.input.lastIndex
                this.nextStart = -1
            }
            else {
                val (index, length) = match
                nextRange = lastEnd until index
                lastEnd = index + length
                // An empty match moves the search one past it, so the same empty match is not
                // found forever. lastEnd stays at the match end, so no character is skipped.
                this.nextStart = lastEnd + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun next(): IntRange {
        if (state == -1) computeNext()
        if (state == 0) throw NoSuchElementException()
        val answer = nextRange as IntRange
        nextRange = null
        state = -1
        return answer
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }
}
