/*
 * Lays out one download as a horizontal row with a square thumbnail, a title with a details line
 * under it, and a state button on the right. The thumbnail's side length is padding in dp, and the
 * item's state decides whether the play overlay appears. The button reports taps through
 * DownloadItemAction with kind 0, so onSelect receives the DownloadItem itself rather than media
 * built from it.
 */
package app.download.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.compose.getAppColors
import coil3.compose.AsyncImage
import tv.app1001.android.R

@Composable
fun DownloadItemRow(
    padding: Float,
    item: DownloadItem,
    onPlay: () -> Unit,
    onSelect: (Any) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier.size(padding.dp)
        ) {
            // Placeholder, error and fallback all paint the same alternative background colour.
            // The square therefore shows a flat block while loading, when loading fails, or when
            // imageUrl is null.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                placeholder = ColorPainter(Color(getAppColors().getAlternativeBackground().toULong())),
                error = ColorPainter(Color(getAppColors().getAlternativeBackground().toULong())),
                fallback = ColorPainter(Color(getAppColors().getAlternativeBackground().toULong()))
            )
            // Finished downloads can be played straight from the thumbnail
            if (item.state == DownloadState.Completed) {
                // Only the 32 dp icon is clickable and it calls onPlay directly. The rest of the
                // thumbnail has no click handler.
                Image(
                    painterResource(R.drawable.play),
                    null,
                    Modifier
                        .align(Alignment.Center)
                        .size(32.dp)
                        .clickable(onClick = onPlay)
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives this column all the width left after the thumbnail, the spacers and the
        // button, and the column is centred vertically in the row.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterVertically)
        ) {
            // For example, an episode with season 2, episode 5 and title Pilot becomes "S2E5
            // Pilot". Item types other than movie and episode get an empty title.
            val title = when (item) {
                is DownloadItemMovie -> item.title
                is DownloadItemEpisode -> {
                    val s = "S"
                    val s1 = "E"
                    "${s}${item.seasonNumber}${s1}${item.episodeNumber} ${item.title}"
                }
                else -> ""
            }
            Text(text = title, style = MaterialTheme.typography.body1)
            // Content inside this provider reads the primary app colour as LocalContentColor, so
            // the details line takes that tint while the title above keeps the surrounding colour.
            CompositionLocalProvider(LocalContentColor provides Color(getAppColors().getPrimary().toULong())) {
                DownloadDetailsContent(item, 0)
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Box(
            modifier = Modifier.fillMaxHeight()
        ) {
            // Shows item.progress and item.state. A tap runs DownloadItemAction, which calls
            // onSelect with this item.
            DownloadStateButton(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(32.dp),
                progress = item.progress,
                state = item.state,
                onClick = DownloadItemAction(onSelect, item, 0)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
    }
}
