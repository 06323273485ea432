/*
 * Shows a 48dp media route button and reports its taps through a shared flag.
 * MediaRouteButtonFactory builds both the view factory and the update function, told apart by
 * their last argument, and both get the same clicked state. When that state turns true, the effect
 * clears it and calls onClick.
 */
@file:Suppress("UNCHECKED_CAST")

package widgets

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import app.cast.MediaRouteButtonFactory

/**
 * The cast button: the media route button (MediaRouteButtonFactory). While [enabled], its tap calls
 * [onClick]; else the button opens its route chooser.
 */
@Composable
fun CastButton(enabled: Boolean, onClick: () -> Unit) {
    // Remembered, so the flag outlives recomposition and stays the one instance the view code
    // holds.
    val clicked = remember { mutableStateOf(false) }
    AndroidView(
        factory = MediaRouteButtonFactory(enabled, clicked, 0) as (Context) -> MediaRouteButton,
        modifier = Modifier.size(48.dp).testTag("cast_button"),
        update = MediaRouteButtonFactory(enabled, clicked, 1) as (MediaRouteButton) -> Unit,
    )
    // Keyed on the flag's value, so the effect restarts whenever it changes.
    LaunchedEffect(clicked.value) {
        if (clicked.value) {
            // Cleared before onClick, so the next tap changes the key from false to true again and
            // reruns the effect; the rerun on false does nothing.
            clicked.value = false
            onClick()
        }
    }
}
