package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.player.PlayerStatusContent
import app.player.PlayerViewState
import app.playermodel.MuteChanged
import app.playermodel.PlayerEvent
import app.ui.compose.ProfileUtils
import app.ui.compose.VideoSeekBar
import tv.app1001.android.R

/** The player's composables that its controls are built of. */
object PlayerUi {
    /**
     * While an ad plays: where the break is (PlayerStatusContent), the ad's mute toggle and its
     * progress; at the credits of an episode, the countdown to the next one.
     */
    @Composable
    fun PlayerControlsPanel(modifier: Modifier, onEvent: (PlayerEvent) -> Any?, state: PlayerViewState) {
        Column(modifier.padding(16.dp)) {
            if (state.showAdsControls) {
                PlayerStatusContent(state)
                Text(
                    if (state.adMute) "Unmute" else "Mute",
                    Modifier.testTag("player_ad_mute").clickable { onEvent(MuteChanged(!state.adMute)) },
                    color = Color.White,
                )
                ProfileUtils.VideoSeekBar(Modifier, onEvent, state)
            }
            if (state.nextEpisodeCounterVisibility) {
                Text("${stringResource(R.string.next_episode_in)} ${state.timeRemainingForNextEpisodeSec}", color = Color.White)
            }
        }
    }
}
