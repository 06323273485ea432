package app.scroll.state

/**
 * Called only after ScrollStateLambda has checked that index is in bounds.
 */
internal suspend fun ScrollToIndexSuspend(node: StateCollector2, index: Int) {
    node.state.scrollToItem(index)
}
