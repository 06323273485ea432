/*
 * Adds one lazy list row per channel: a full-width clickable box showing the channel's clean
 * backdrop image with 12 dp padding. Only the row whose position equals selectedIndex is
 * highlighted. A click reports the row's index rather than the channel, so the caller maps it back
 * to its list.
 */
package app.compose.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image

import app.image.ImageSelector
import app.ui.compose.image


internal fun LazyListScope.channelItemContent(
    channels: List<Channel>,
    selectedIndex: Int,
    onChannelClick: (Int) -> Unit,
) {
    // Selection is matched by position, so a selectedIndex of -1 or past the end highlights no
    // row.
    itemsIndexed(channels) { index, channel ->
        val isSelected = selectedIndex == index
        // The selected row gets the theme's primary color and every other row the surface color.
        val chosenColor = if (isSelected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.surface
        }

        Box(
            modifier = Modifier
                .background(chosenColor)
                .clickable { onChannelClick(index) },
        ) {
            ImageSelector.select(channel.images, Image.Type.BackdropClean).image(
                null,
                Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
            )
        }
    }
}
