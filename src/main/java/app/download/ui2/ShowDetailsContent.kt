package app.download.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItemShow
import tv.app1001.android.R
import util.formatBytes

/**
 * The line under a downloaded show's title (details.ShowDetailsContent): how many of its episodes
 * are downloaded and their size, laid out as DownloadDetailsContent lays out a title's.
 */
@Composable
fun ShowDetailsContent(item: DownloadItemShow) {
    Row {
        Text(
            text = stringResource(R.string.numberOfEpisodes, item.downloadedEpisodes.size),
            style = MaterialTheme.typography.body2
        )
        Text(
            text = "|",
            modifier = Modifier.padding(horizontal = 8.dp),
            style = MaterialTheme.typography.body2
        )
        Text(
            text = formatBytes(item.downloadBytes),
            style = MaterialTheme.typography.body2
        )
    }
}
