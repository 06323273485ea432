/*
 * Fills one page of a horizontal pager on the movie detail screen and picks its content from the
 * tab at that page's position. Recommendations become one row of asset cards for each container.
 * The trailer tab shows a preview whose play callback is a PlayTrailerAction, and episodes leave
 * the page empty. The column is full width, sits 24dp below the top, and scrolls vertically only
 * on wide screens.
 */
package app.movie.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Action
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import cards.cardHeight
import cards.cardWidth
import com.google.accompanist.pager.PagerScope
import app.ui.assetRows
import ui.TrailerPreview

@Composable
fun PagerScope.MovieHorizontalPagerContent(
    tabs: List<ContentDetailsTabType>,
    containers: List<Container>,
    movie: Movie,
    isFree: Boolean,
    onItemClick: (Any) -> Unit,
    packageType: PackageType,
    onAction: (Action) -> Unit,
    page: Int
) {
    val containerWidth = Modifier.fillMaxWidth()
    // Screen width is in dp, and only widths above 904 add scrolling, so 1000 scrolls and exactly
    // 904 does not.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Wide screens scroll the page content.
    val pagerModifier = if (screenWidth > 904) Modifier.verticalScroll(rememberScrollState()) else Modifier

    // Padding is applied before the scroll modifier, so the 24dp top gap stays outside the
    // scrolled area.
    Column(
        modifier = containerWidth
            .padding(top = 24.dp)
            .then(pagerModifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // page must be a valid index into tabs, or this lookup throws.
        when (tabs[page]) {

            ContentDetailsTabType.EPISODES -> {}
            ContentDetailsTabType.RECOMMENDATIONS -> containers.forEach { container ->
                cardHeight(container.template.itemType)
                // Card width depends on each container's template item type, so rows from
                // different containers can have different card sizes.
                val itemWidth = cardWidth(container.template.itemType)
                // The pager page is passed as rowIndex, so every row on this page gets the same
                // value.
                assetRows(
                    isFree,
                    container.items,
                    {},
                    3,
                    itemWidth,
                    onItemClick,
                    userSubscriptionType = packageType,
                    rowIndex = page
                )
            }

            ContentDetailsTabType.TRAILER -> {
                // PlayTrailerAction is passed as a no-argument function that sends the
                // play-trailer action for this movie through onAction.
                TrailerPreview(
                    movie,
                    PlayTrailerAction(
                        onAction = onAction,
                        movie = movie
                    )
                )
            }

            else -> {}
        }
    }
}
