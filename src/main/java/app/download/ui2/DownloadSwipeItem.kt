/*
 * Wraps a DownloadItemRow in a square-cornered card whose height equals the row's thumbnail size.
 * The card is lifted while the caller's DismissState reports a swipe direction.
 */
package app.download.ui2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItem

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DownloadSwipeItem(
    dismissState: DismissState,
    padding: Float,
    item: DownloadItem,
    onPlay: () -> Unit,
    onSelect: (Any) -> Unit
) {
    // The card is raised while it is being swiped
    val elevation = animateDpAsState(
        if (dismissState.dismissDirection != null) 4.dp else 0.dp
    ).value

    // A height of padding.dp matches the thumbnail box in DownloadItemRow, so the thumbnail fills
    // the card's height, and RoundedCornerShape(0) gives square corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(padding.dp),
        shape = RoundedCornerShape(0),
        elevation = elevation
    ) {
        DownloadItemRow(padding, item, onPlay, onSelect)
    }
}
