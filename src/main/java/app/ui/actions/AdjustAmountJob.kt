package app.ui.actions

import app.ui.composable.OffsetScrollState

/**
 * Forwards the offset as a Float, e.g. 12 becomes 12f.
 */
suspend fun adjustAmountJob(state: OffsetScrollState, offset: Int) {
    app.ui.composable.scrollByOffset(state, offset.toFloat())
}
