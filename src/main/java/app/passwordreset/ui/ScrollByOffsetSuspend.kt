/*
 * Suspends while scrolling the state by the integer offset as a float.
 */
package app.passwordreset.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

internal suspend fun ScrollByOffsetSuspend(state: ScrollState, offset: Int) {
    state.scrollBy(offset.toFloat())
}
