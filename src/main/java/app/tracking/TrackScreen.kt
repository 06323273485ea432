package app.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Tracks a screen view ("screen.view" with its title and type) each time the screen enters the
 * composition: ScreenTrackAction kind 1 is the effect, kind 0 fills the event.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TrackScreen(title: String, type: String) {
    DisposableEffect(title, type, ScreenTrackAction(title, type, 1) as DisposableEffectScope.() -> DisposableEffectResult)
}
