package app.replay3

import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes the node id counter of [IdGenerator]. It starts at 1, so the first generated id is 2: ids
 * 0 and 1 are the fixed body and style nodes of a full snapshot.
 */
object CounterInitializer : () -> AtomicInteger {
    override fun invoke(): AtomicInteger = AtomicInteger(1)
}
