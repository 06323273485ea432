/*
 * Suspends while the node's lazy layout state scrolls to the given item index.
 */
package app.scroll.state

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode

internal suspend fun ScrollToIndexSuspend(node: LazyLayoutSemanticsModifierNode, index: Int) {
    node.state.scrollToItem(index)
}
