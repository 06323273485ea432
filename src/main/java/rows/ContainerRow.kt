package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.compose.AsyncImage
import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType

/**
 * A container's items below [headerContent], [gridColumns] to a row, each an image of
 * [aspectRatio] over its title; a click hands the item to [onClick]. With [showPlaceholders] and
 * no items yet, nothing is drawn below the header.
 */
@Composable
fun ContainerRow(
    showPlaceholders: Boolean,
    items: List<Asset>,
    headerContent: @Composable () -> Unit,
    gridColumns: Int,
    aspectRatio: Float,
    onClick: (Any) -> Unit,
    isSubscribed: Boolean = true,
    packageType: PackageType,
    page: Int,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        headerContent()
        for (row in items.chunked(gridColumns)) {
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (item in row) {
                    Column(Modifier.weight(1f).clickable { onClick(item) }.testTag("row_item")) {
                        AsyncImage(item.images.firstOrNull(), item.title, Modifier.fillMaxWidth().aspectRatio(aspectRatio))
                        Text(item.title, maxLines = 2)
                    }
                }
                repeat(gridColumns - row.size) { Column(Modifier.weight(1f)) {} }
            }
        }
    }
}
