/*
 * Builds the player activity's Compose root in one of two modes. Variant 0 collects state and
 * connectivity, runs volume sync keyed on ad state and renders PlayerLayoutLambda. The other
 * variant collects state, starts event collection and renders PlayerFrameLambda. Both modes wrap
 * their content in the page theme scaffold and send events to the view model through
 * PlayerEventHandlerRef.
 */
package app.player

import android.media.AudioManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.ui.theme.ThemeDefaults
import kotlinx.coroutines.CoroutineScope
import mobile.feature.player.brightcove.PlayerActivity

/**
 * Root content of [PlayerActivity]. Variant 0 also keeps the stream volume in sync (muted while a
 * muted ad plays), the other variant collects the view model's events.
 */
class PlayerVolumeContent(
    private val activity: PlayerActivity,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // collectAsState makes this composable recompose whenever the view model's state
                // emits.
                val uiState = activity.viewModel.state.collectAsState()
                val connectivityState = activity.viewModel.connectivityUpdates.collectAsState()
                // "audio" is the standard audio service name, and the cast assumes the system
                // returns an AudioManager.
                val audioManager = activity.getSystemService("audio") as AudioManager
                // The stream volume is read only on first composition; later reads use this
                // holder, which the sync coroutine also receives.
                val volume = remember { mutableIntStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) }
                // A new reference is built on every recomposition.
                val eventHandler = PlayerEventHandlerRef(activity.viewModel, 0)
                // The effect restarts whenever adMute or adPlaying changes, which cancels the
                // previous sync run.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(
                    uiState.value.adMute,
                    uiState.value.adPlaying,
                    VolumeSyncCoroutine(audioManager, uiState, volume, null) as suspend CoroutineScope.() -> Unit,
                )
                ThemeDefaults.PageThemeScaffold {
                    PlayerLayoutLambda(uiState, eventHandler, activity, connectivityState)()
                }
            }
            else -> {
                val uiState = activity.viewModel.state.collectAsState()
                val eventHandler = PlayerEventHandlerRef(activity.viewModel, 1)
                // Keyed on the events flow, so collection starts once and restarts only if the
                // view model exposes a different flow object.
                LaunchedEffect(activity.viewModel.events, PlayerEventCollectorJob(activity, eventHandler))
                ThemeDefaults.PageThemeScaffold {
                    PlayerFrameLambda(uiState, eventHandler, activity)()
                }
            }
        }
    }
}
