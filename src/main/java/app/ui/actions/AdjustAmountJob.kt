/*
 * Scrolls the given scrollable state by a pixel offset and suspends until the scroll is done.
 */
package app.ui.actions

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

suspend fun adjustAmountJob(state: ScrollableState, offset: Int) {
    state.scrollBy(offset.toFloat())
}
