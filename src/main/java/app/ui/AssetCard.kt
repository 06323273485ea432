@file:JvmName("AssetCard")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.ImageSelector
import app.ui.compose.AsyncImage
import app.ui.compose.getAppColors
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType
import composables.Badges

/**
 * The card of an asset in a row or grid: its [imageType] artwork with its title over the foot, the
 * premium badge when [showBadge] and [userSubscriptionType] can't play it; a tap hands it to [onClick].
 */
@Composable
fun card(
    modifier: Modifier = Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: (Asset) -> Unit,
    showBadge: Boolean,
    userSubscriptionType: PackageType,
    testTag: String,
) {
    Box(modifier.background(Color(getAppColors().getAlternativeBackground().toULong())).clickable { onClick(asset) }.testTag(testTag)) {
        AsyncImage(ImageSelector.select(asset.images, imageType), asset.title, Modifier.fillMaxSize())
        if (asset.displayTitle.isNotEmpty()) {
            Text(
                asset.displayTitle,
                Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color(0x99000000)).padding(4.dp),
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (showBadge && !asset.canBePlayedBy(userSubscriptionType)) {
            Badges.PremiumBadge(Modifier.align(Alignment.TopEnd).padding(4.dp))
        }
    }
}

/** The empty card shown while a row loads. */
@Composable
fun placeholder(modifier: Modifier = Modifier) {
    Box(modifier.background(Color(getAppColors().getAlternativeBackground().toULong())))
}
