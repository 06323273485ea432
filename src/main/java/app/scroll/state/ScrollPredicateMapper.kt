package app.scroll.state

import app.saveable.FilterFunction

internal class ScrollPredicateMapper(
    private val predicate: FilterFunction?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any {
        return when (kind) {
            // With no predicate, every value is accepted.
            0 -> predicate?.accepts(value) ?: true
            else -> RestoredStateRegistry(predicate, value as Map<*, *>)
        }
    }
}
