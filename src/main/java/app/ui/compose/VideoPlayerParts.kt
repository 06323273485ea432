/*
 * Provides two player overlays as ProfileUtils extensions: a bar for the ad's progress drawn from
 * PlayerViewState, and an error panel whose message errorMessage picks from the ErrorState. The
 * panel shows nothing until visible is true, then offers close and, optionally, retry.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.player.PlayerViewState
import app.playermodel.PlayerEvent
import app.video.DrmErrorType
import app.video.ErrorState
import app.video.GeoblockError
import app.video.OfflineError
import app.video.PlaybackEnded
import tv.app1001.android.R

// The player's members of the R8-merged ProfileUtils holder (their bodies are not in the tree).

/** How far the ad that plays has got (adProgress ms of adDuration s). */
@Composable
fun ProfileUtils.VideoSeekBar(modifier: Modifier, onEvent: (PlayerEvent) -> Any?, state: PlayerViewState) {
    // adDuration is in seconds and adProgress in milliseconds, so 7,500 ms of a 30 s ad gives 7500
    // / 30000 = 0.25. A zero duration gives 0 instead of dividing by zero.
    val progress = if (state.adDuration > 0) (state.adProgress / (state.adDuration * 1000)).toFloat() else 0f
    // Clamping keeps an overrun past the ad's end at a full bar.
    LinearProgressIndicator(progress.coerceIn(0f, 1f), modifier.fillMaxWidth().testTag("player_ad_progress"))
}

/**
 * While [visible], why the video cannot play ([error]), with a retry when [canRetry] and a close.
 */
@Composable
fun ProfileUtils.showVideoErrorDialog(
    visible: Boolean,
    error: ErrorState,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
    canRetry: Boolean,
) {
    // When hidden, nothing is composed and neither callback can fire.
    if (!visible) return
    Column(modifier.padding(16.dp)) {
        Text(errorMessage(error), color = Color.White)
        Row(Modifier.padding(top = 16.dp)) {
            // Without canRetry only the close link is shown.
            if (canRetry) {
                Text(stringResource(R.string.retry), Modifier.testTag("video_error_dialog_retry").clickable(onClick = onRetry).padding(end = 16.dp), color = Color.White)
            }
            Text(stringResource(R.string.close), Modifier.testTag("video_error_dialog_close").clickable(onClick = onClose), color = Color.White)
        }
    }
}

/**
 * Four error states get their own fixed English text; every other ErrorState falls back to the
 * generic message.
 */
private fun errorMessage(error: ErrorState): String = when (error) {
    OfflineError -> "No internet connection"
    GeoblockError -> "This video is not available in your region"
    DrmErrorType -> "This video cannot be played on this device"
    PlaybackEnded -> "The video has ended"
    else -> "This video cannot be played"
}
