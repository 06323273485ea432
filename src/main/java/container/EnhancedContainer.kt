/*
 * Lays out one content container as a vertically scrolling column: an optional heading, then a
 * card for each Asset in items, then a "see all" button that calls loadMoreProvider. Entries of
 * items that are null or not an Asset get no card. A card's image is the asset's first Poster
 * image, and a tap on any part of the card hands that asset to callback.
 */
package container

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.AsyncImage
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import tv.app1001.android.R

/**
 * The title, then each asset as its poster with its title (a tap hands it to [callback]); "see all"
 * asks for more.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EnhancedContainer(
    items: List<Any?>,
    template: Container.Template,
    title: String,
    callback: (Asset) -> Unit,
    loadMoreProvider: () -> Unit,
    userSubscriptionType: PackageType,
    position: Int,
) {
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // An empty title draws no heading, so the first card starts at the top padding.
        if (title.isNotEmpty()) Text(title)
        for (asset in items.filterIsInstance<Asset>()) {
            // The tag "result_" plus the asset id gives each card its own tag for tests to find,
            // and the click sits on the whole card column.
            Column(Modifier.padding(vertical = 4.dp).testTag("result_${asset.id}").clickable { callback(asset) }) {
                AsyncImage(
                    image = asset.images.firstOrNull { it.type == Image.Type.Poster },
                    contentDescription = asset.title,
                    modifier = Modifier.size(120.dp, 180.dp),
                )
                // An empty asset title draws no caption under the poster.
                if (asset.title.isNotEmpty()) Text(asset.title)
            }
        }
        // This tests items before the Asset filter, so a list holding no Asset still shows "see
        // all", and an empty list shows no button.
        if (items.isNotEmpty()) {
            TextButton(onClick = loadMoreProvider, modifier = Modifier.testTag("search_more")) {
                Text(stringResource(R.string.seeAll))
            }
        }
    }
}
