/*
 * Two separate composables share this file: a lazy vertical grid of asset cards, and an effect
 * that reports a screen view through EventBus.trackers. The grid keeps no state of its own except
 * the scroll position. The caller owns the item list and the loading and edit flags, so each
 * change to them reaches the grid only through recomposition. The grid always starts with a header
 * row, then shows either placeholder rows or one card per item.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.tracking.EventBus
import app.ui.card
import app.ui.placeholder
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType

/**
 * A grid of [items] in [spanCount] columns of [ratio] cards under [header], scrolled to
 * [initialIndex]; placeholders while [isLoading]. In edit mode each card has a remove button
 * ([onRemove]); a tap on a card goes to [onClick].
 */
@Composable
fun ContainerGrid(
    items: List<*>,
    header: @Composable () -> Unit,
    spanCount: Int,
    ratio: Float,
    onClick: (Any) -> Unit,
    onRemove: (Any) -> Unit,
    subscriptionType: PackageType,
    initialIndex: Int,
    isInEditMode: Boolean,
    isLoading: Boolean,
) {
    // The header is grid item 0, so initialIndex counts it: an initialIndex of 1 puts the first
    // card at the top. The index is read only when the state is first created, so a later change
    // to initialIndex does not scroll the grid.
    val state = rememberLazyGridState(initialIndex)
    LazyVerticalGrid(GridCells.Fixed(spanCount), Modifier.fillMaxSize(), state, PaddingValues(16.dp)) {
        // A span of maxLineSpan makes the header fill a whole row whatever spanCount is.
        item(span = { GridItemSpan(maxLineSpan) }) { header() }
        // Placeholders appear only when loading and nothing has arrived yet. With spanCount 3 that
        // gives 6 cells, two full rows. Once items exist, a reload shows the old items and no
        // placeholders.
        if (isLoading && items.isEmpty()) {
            items(spanCount * 2) { placeholder(Modifier.fillMaxWidth().aspectRatio(ratio)) }
        }
        itemsIndexed(items) { index, item ->
            val asset = item as Asset
            Box(Modifier.fillMaxWidth()) {
                // A ratio above 1 (wider than tall) picks the backdrop image. For example, 16/9
                // gives Backdrop, while 2/3 and exactly 1 give Poster.
                card(
                    Modifier.fillMaxWidth().aspectRatio(ratio), asset, if (ratio > 1F) Image.Type.Backdrop else Image.Type.Poster,
                    { onClick(it) }, true, subscriptionType, "grid_item_$index",
                )
                // The button is placed after the card in the same Box, so it is drawn above the
                // card at the top-end corner.
                if (isInEditMode) {
                    IconButton(
                        onClick = { onRemove(asset) },
                        modifier = Modifier.align(Alignment.TopEnd).background(Color(0x99000000), CircleShape).testTag("remove_$index"),
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                }
            }
        }
    }
}

/** Tracks the view of the screen [title] of type [type] once it shows. */
@Composable
fun DismissDialogTitle(title: String, type: String) {
    // The event is sent once when this composable enters the composition, and again only if title
    // or type changes. It is not sent on every recomposition.
    LaunchedEffect(title, type) {
        EventBus.trackers.trackEvent {
            it.name = "screen.view"
            it.put("screenTitle", title)
            it.put("screenType", type)
        }
    }
}
