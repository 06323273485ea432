/*
 * Shows a header above a horizontally scrolling row of asset cards that all share one size
 * modifier, with five placeholders while the row is expanded but still empty. Composing the last
 * card asks for the next page, so paging follows scrolling to the end.
 */
package app.ui.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.card
import app.ui.compose.ProgressBar
import app.ui.placeholder
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PackageType

/**
 * A row of cards [contentHeight] high and [ratio] times as wide, below [headerContent]; placeholders
 * while it loads ([isExpanded]) with no items, the watched progress under each card when
 * [showProgressBar]. Reaching the last card asks for the next page.
 */
@Composable
fun carouselRow(
    headerContent: @Composable () -> Unit,
    items: List<*>,
    isExpanded: Boolean,
    ratio: Float,
    contentHeight: Dp,
    onClick: (Asset) -> Unit,
    loadNextPage: () -> Unit,
    showProgressBar: Boolean,
    userSubscriptionType: PackageType,
    rowIndex: Int,
) {
    Column(Modifier.fillMaxWidth()) {
        headerContent()
        // Width follows height: a card 150.dp high with ratio 1.5 is 225.dp wide, and the progress
        // bar uses that same width.
        val cardModifier = Modifier.height(contentHeight).width(contentHeight * ratio)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Placeholders appear only while nothing has loaded, and this branch drops out once
            // items arrive.
            if (isExpanded && items.isEmpty()) {
                items(5) { placeholder(cardModifier) }
            }
            // Each element is cast to Asset, so a non-Asset item throws here.
            itemsIndexed(items) { index, item ->
                val asset = item as Asset
                Column {
                    // A ratio above 1 picks Backdrop images, and 1 or below picks Poster; the tag
                    // for row 2, index 3 is asset_card_2_3.
                    card(
                        cardModifier, asset, if (ratio > 1F) Image.Type.Backdrop else Image.Type.Poster, onClick, true,
                        userSubscriptionType, "asset_card_${rowIndex}_$index",
                    )
                    // Only a MediaAsset carries watched progress, so other assets get no bar.
                    if (showProgressBar && asset is MediaAsset) {
                        ProgressBar(asset.watchedProgress, Modifier.width(contentHeight * ratio))
                    }
                }
                if (index == items.lastIndex) {
                    // Keyed on items.size, the request fires once per list length and again only
                    // after a new page changes the size.
                    LaunchedEffect(items.size) { loadNextPage() }
                }
            }
        }
    }
}
