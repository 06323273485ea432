/*
 * Serves as one of two lazy-layout semantics callbacks, chosen by arg. Mode 0 scans the item
 * provider for the first index whose key equals the value, and returns -1 when none matches. Any
 * other mode treats the value as an item index and throws IllegalArgumentException when it lies
 * outside [0, itemCount). Otherwise it launches scrollToItem in the node's coroutine scope and
 * returns true at once, before the scroll runs.
 */
package app.scroll.state

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode

import kotlinx.coroutines.launch

internal class ScrollStateLambda(
    private val name: LazyLayoutSemanticsModifierNode,
    private val arg: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (this.arg) {
            0 -> {
                val scrollInfo = name.itemProviderLambda.invoke()
                val size = scrollInfo.itemCount
                var result = -1

                for (i in 0..<size) {
                    if (scrollInfo.getKey(i) == value) {
                        result = i
                        break
                    }
                }
                return result
            }

            else -> {
                val index = (value as Number).toInt()
                val scrollInfo = name.itemProviderLambda.invoke()

                if (index < 0 || index >= scrollInfo.itemCount) {
                    val errorMsg = buildString {
                        append("Can't scroll to index ")
                        append(index)
                        append(", it is out of bounds [0, ")
                        append(scrollInfo.itemCount)
                        append(')')
                    }
                    throw IllegalArgumentException(errorMsg)
                }

                name.coroutineScope.launch {
                    ScrollToIndexSuspend(name, index)
                }
                true
            }
        }
    }
}
