/*
 * Renders the secondary text under a download row's title and picks one of two layouts from the
 * kind argument. DownloadItemRow passes kind 0, so it gets the duration and size line.
 */
package app.download.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItem
import java.util.concurrent.TimeUnit
import tv.app1001.android.R
import util.formatBytes

/** Kind 0 shows the duration and size line; any other kind shows the delete confirmation text. */
@Composable
fun DownloadDetailsContent(item: DownloadItem, kind: Int) {
    when (kind) {
        0 -> {
            Row {
                // toMinutes truncates, so 150000 ms gives 2, not 2.5, and anything under a minute
                // shows as 0.
                val min = TimeUnit.MILLISECONDS.toMinutes(item.duration)
                val str1 = min.toString()
                // The minute count is passed as a string format argument to the minutes resource.
                Text(
                    text = stringResource(R.string.minutes, str1),
                    style = MaterialTheme.typography.body2
                )
                // A plain bar with 8 dp on each side separates the duration from the size.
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
        else -> {
            val str2 = item.title
            // The title is the format argument of the confirmation resource, and this branch uses
            // the default text style.
            Text(
                text = stringResource(R.string.download_delete_confirmation_description, str2)
            )
        }
    }
}
