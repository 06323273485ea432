/*
 * Draws one pager page of the show detail screen, choosing its content from the tab type at that
 * page index. The episodes tab shows a season selector above the season's episodes, each given the
 * show's title. The recommendations tab shows an optional trailer card, then one asset row per
 * container. The trailer tab shows a clickable image card. Any other tab type leaves the column
 * empty.
 */
package app.showdetail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.assetRows
import app.ui.compose.ProfileUtils
import app.ui.theme.ResponsiveDimens
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.updateEpisodesShowTitle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerScope.TabPageContent(
    page: Int,
    tabs: List<ContentDetailsTabType>,
    season: Season,
    show: Show,
    isLoadingEpisodes: (Season) -> Unit,
    isShowPremium: Boolean,
    sendDetailsAction: (Any) -> Unit,
    packageType: PackageType,
    isOnTrailer: Boolean,
    onPlayTrailer: () -> Unit,
    recommendations: List<Container>,
    onAssetClick: (Any) -> Unit
) {
    // Wide screens scroll the page content vertically
    val scrollModifier = if (LocalConfiguration.current.screenWidthDp > 904) {
        // Only screens wider than 904 dp take this branch, so a width of 905 scrolls and 904 does
        // not. The scroll state is remembered only here, so crossing that width drops it and
        // scrolling starts again at the top.
        Modifier.verticalScroll(rememberScrollState())
    } else {
        Modifier.wrapContentHeight()
    }
    Column(modifier = Modifier.fillMaxSize().then(scrollModifier)) {
        // tabs[page] throws when page is outside tabs, so tabs must have an entry for every page
        // the pager can show.
        when (tabs[page]) {
            ContentDetailsTabType.EPISODES -> {
                ProfileUtils.SeasonSelector(season, show.seasons, isLoadingEpisodes)
                episodeList(
                    season.episodes.updateEpisodesShowTitle(show.title),
                    isShowPremium,
                    sendDetailsAction,
                    show.premiumContentType,
                    packageType
                )
            }
            ContentDetailsTabType.RECOMMENDATIONS -> {
                if(isOnTrailer) {
                    // When show.images is empty, the Show itself becomes the image source.
                    ProfileUtils.ShowTrailerCard(
                        show.images.firstOrNull() ?: show,
                        show.description,
                        onPlayTrailer,
                        show
                    )
                }
                // Rows keep container order, and each container's index becomes rowIndex, so the
                // first container is row 0. validateItemType is called on each item type before
                // its aspect ratio is looked up.
                recommendations.forEachIndexed { index, container ->
                    ResponsiveDimens.validateItemType(container.template.itemType)
                    val aspectRatio = ResponsiveDimens.getAspectRatio(container.template.itemType)
                    assetRows(
                        isShowPremium,
                        container.items,
                        { Text(show.title) },
                        3,
                        aspectRatio,
                        onAssetClick,
                        userSubscriptionType = packageType,
                        rowIndex = index
                    )
                }
            }
            ContentDetailsTabType.TRAILER -> {
                ProfileUtils.ClickableImageCard(show, onPlayTrailer)
            }
            else -> {}
        }
    }
}
