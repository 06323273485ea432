package app.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * Tracks a screen view ("screen.view" with its title and type) each time the screen enters the
 * composition (ScreenTrackAction kinds 1 and 0 hold the same event).
 */
@Composable
fun TrackScreen(title: String, type: String) {
    DisposableEffect(title, type) {
        EventBus.trackers.trackEvent { event ->
            event.name = "screen.view"
            event.put("screenTitle", title)
            event.put("screenType", type)
        }
        onDispose { }
    }
}
