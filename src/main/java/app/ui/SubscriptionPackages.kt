/*
 * Shows assets as full-width banners in a horizontal pager. Each banner is a card with backdrop
 * art and the premium badge check turned on, and free-package users also get a subscribe button
 * laid over the pager.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AspectRatios
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType
import tv.app1001.android.R

/**
 * The hero row: one wide banner per item, paged; a viewer on the free package also gets the
 * subscribe button over it. A placeholder stands while it loads ([isExpanded]) with no items.
 */
@Composable
fun SubscriptionPackages(
    items: List<*>,
    isExpanded: Boolean,
    onItemClick: (Asset) -> Unit,
    onSubscribeClick: () -> Unit,
    userSubscriptionType: PackageType,
) {
    // The banners and the placeholder share this width and the hero aspect ratio, so the height
    // stays the same when the placeholder gives way to the pager.
    val bannerModifier = Modifier.fillMaxWidth().aspectRatio(AspectRatios.heroRatio(currentComposer))
    // With no items, the function draws the placeholder only if isExpanded is set. It returns
    // before any pager state is remembered.
    if (items.isEmpty()) {
        if (isExpanded) placeholder(bannerModifier)
        return
    }
    Box(Modifier.fillMaxWidth()) {
        // The page-count lambda reads items.size, so a list of a different length changes the
        // number of pages.
        val pagerState = rememberPagerState { items.size }
        // Each page casts its item to Asset, and the tags run hero_0, hero_1 and so on by page.
        HorizontalPager(pagerState) { page ->
            card(bannerModifier, items[page] as Asset, Image.Type.Backdrop, onItemClick, true, userSubscriptionType, "hero_$page")
        }
        // The button sits in the same Box as the pager, aligned to its top-end corner, so it stays
        // in place while pages move.
        if (userSubscriptionType.isFree) {
            Button(onClick = onSubscribeClick, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).testTag("hero_subscribe")) {
                Text(stringResource(R.string.subscribe))
            }
        }
    }
}
