/*
 * Kind 0 asks the registry whether a value can be saved, and answers true without a registry; any
 * other kind wraps the value, cast to a map, in a LazySaveableStateHolder.
 */
package app.scroll.state

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class ScrollPredicateMapper(
    private val predicate: SaveableStateRegistry?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> predicate?.canBeSaved(value) ?: true
            else -> LazySaveableStateHolder(predicate, value as Map<*, *>)
        }
    }
}
