/*
 * Forwards the show detail tab state to ProfileUtils.EpisodePager, passing every parameter
 * unchanged and in declaration order. The caller owns the PagerState, so a scroll it starts, for
 * example with ScrollToPageEffect, moves the same pager that EpisodePager shows.
 */
package app.showdetail.ui

import androidx.compose.runtime.Composable
import app.ui.compose.ProfileUtils
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Action
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ShowTabsLambda(
    isLoading: Boolean,
    tabTypes: List<ContentDetailsTabType>,
    pagerState: PagerState,
    isShowPremium: Boolean,
    isOnTrailer: Boolean,
    show: Show,
    season: Season,
    onAssetClick: (Any) -> Unit,
    sendDetailsActionSeason: (Season) -> Unit,
    sendDetailsAction: (Action) -> Unit,
    packageType: PackageType,
    recommendations: List<Container>,
    onRetry: () -> Unit
) {
    // Arguments go by position to EpisodePager, so keep both orders in step. isLoading,
    // isShowPremium and isOnTrailer are all Booleans, so swapping two of them still compiles.
    ProfileUtils.EpisodePager(
        isLoading,
        tabTypes,
        pagerState,
        isShowPremium,
        isOnTrailer,
        show,
        season,
        onAssetClick,
        sendDetailsActionSeason,
        sendDetailsAction,
        packageType,
        recommendations,
        onRetry
    )
}
