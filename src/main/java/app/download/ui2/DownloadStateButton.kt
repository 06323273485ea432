package app.download.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app1001.common.domain.model.download.DownloadState
import tv.app1001.android.R

/**
 * The state of one download at the end of its row (components.DownloadStateButton): its progress
 * while it is queued or downloading, a play mark while it waits to go on, nothing once it is done;
 * a click hands the row on.
 */
@Composable
fun DownloadStateButton(modifier: Modifier, progress: Float, state: DownloadState, onClick: () -> Unit) {
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        if (state == DownloadState.Downloading || state == DownloadState.Queued) {
            CircularProgressIndicator(progress = progress)
        } else if (state != DownloadState.Completed && state != DownloadState.Expired) {
            Icon(painterResource(R.drawable.ic_play), null)
        }
    }
}
