/*
 * Lays out a show entry with the same row structure as DownloadItemRow: a square thumbnail sized
 * by padding in dp, a weighted title column and a fixed 32 dp trailing slot. Unlike the download
 * row it has no play overlay and no state button, only an arrow icon. It takes no callbacks, and
 * nothing inside it is clickable.
 */
package app.download.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItemShow
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.graphics.Color
import app.ui.compose.getAppColors
import coil3.compose.AsyncImage
import tv.app1001.android.R

@Composable
fun ShowRowContent(padding: Float, item: DownloadItemShow) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier.size(padding.dp)
        ) {
            // Placeholder, error and fallback use the same flat colour, so a missing or failing
            // imageUrl leaves a coloured square.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                placeholder = ColorPainter(Color(getAppColors().getAlternativeBackground().toULong())),
                error = ColorPainter(Color(getAppColors().getAlternativeBackground().toULong())),
                fallback = ColorPainter(Color(getAppColors().getAlternativeBackground().toULong()))
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Takes the width left between the thumbnail and the arrow, with 12 dp of inner padding on
        // each side on top of the 12 dp spacers.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterVertically)
        ) {
            Text(text = item.title, style = MaterialTheme.typography.body1)
            // Only the details below the title use the primary-colour LocalContentColor, and the
            // title keeps the surrounding colour.
            CompositionLocalProvider(LocalContentColor provides Color(getAppColors().getPrimary().toULong())) {
                ShowDetailsContent(item)
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Box(
            modifier = Modifier.fillMaxHeight()
        ) {
            // contentDescription is null, so accessibility services do not announce the arrow.
            Icon(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(32.dp)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
    }
}
