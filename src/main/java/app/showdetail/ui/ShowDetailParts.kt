package app.showdetail.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.details.EpisodeDetailViewModel
import app.details.ShowDetailViewState
import app.movie.detail.PagerScrollLambda
import app.movie.detail.TabTitleLambda
import app.tracking.EventBus
import app.ui.compose.ProfileUtils
import app1001.common.domain.model.Action
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.canPlay
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import tv.app1001.android.R
import ui.TrailerPreview

/** A picked title of the show's recommendation rows. */
class RecommendationContainer(val recommendationId: Asset)

/**
 * The show's tabs below its details (ShowContentLambda): episodes of the selected season,
 * recommendations and trailer. [showSeasonSelector] is the route's loading flag.
 */
@Composable
fun ShowDetailContent(
    show: Show,
    tabs: List<ContentDetailsTabType>,
    showTrailerWithingMoreTab: Boolean,
    isTrailerAvailable: Boolean,
    recommendationsContainers: List<Container>,
    selectedSeason: Season,
    showSeasonSelector: Boolean,
    onSeasonSelected: (Season) -> Unit,
    onRecommendationsClick: (RecommendationContainer) -> Unit,
    onClickEpisodePlay: (Action.SeasonAndEpisode) -> Unit,
    userSubscriptionType: PackageType,
    onClickAction: (Action) -> Unit,
) {
    ShowContentLambda(
        show, tabs, showTrailerWithingMoreTab, isTrailerAvailable, recommendationsContainers, selectedSeason,
        showSeasonSelector, { onRecommendationsClick(RecommendationContainer(it as Asset)) }, onSeasonSelected, {},
        userSubscriptionType,
    ) {
        when (it) {
            is Episode -> onClickEpisodePlay(Action.SeasonAndEpisode(it))
            is Action -> onClickAction(it)
        }
    }
}

/**
 * The tab row over the pages of [tabTypes]; a tab click goes to [sendDetailsActionTab] and turns
 * the pager to its page. Picked titles go to [onDetailsAction], episodes and actions to
 * [sendDetailsActionSubscribe].
 */
@Composable
fun ProfileUtils.ShowDetailContent(
    show: Show,
    tabTypes: List<ContentDetailsTabType>,
    doesShowHaveTrailer: Boolean,
    isDownloaded: Boolean,
    recommendations: List<Container>,
    season: Season,
    isLoading: Boolean,
    onDetailsAction: (Any) -> Unit,
    sendDetailsActionSeason: (Season) -> Unit,
    sendDetailsActionTab: (ContentDetailsTabType) -> Unit,
    packageType: PackageType,
    sendDetailsActionSubscribe: (Any) -> Unit,
) {
    if (tabTypes.isEmpty()) return
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()
    TabRow(selectedTabIndex = pagerState.currentPage.coerceIn(tabTypes.indices), backgroundColor = Color.Transparent) {
        tabTypes.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    sendDetailsActionTab(tab)
                    PagerScrollLambda(scope, pagerState, index, 1).invoke()
                },
                modifier = Modifier.testTag("details_tab_" + tab.name),
                text = {
                    when (tab) {
                        ContentDetailsTabType.RECOMMENDATIONS -> FlagContentLambda(pagerState.currentPage == index)
                        ContentDetailsTabType.EPISODES -> TabTitleLambda(pagerState, index, 2).invoke()
                        ContentDetailsTabType.TRAILER -> TabTitleLambda(pagerState, index, 1).invoke()
                    }
                },
            )
        }
    }
    ShowTabsLambda(
        isLoading, tabTypes, pagerState, !packageType.canPlay(show.premiumContentType), doesShowHaveTrailer, show, season,
        onDetailsAction, sendDetailsActionSeason, sendDetailsActionSubscribe, packageType, recommendations,
    ) { sendDetailsActionSubscribe(Action.PlayTrailer(show, true)) }
}

/** The pager of the show's tabs, each page a TabPageContent. */
@Composable
fun ProfileUtils.EpisodePager(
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
    onPlayTrailer: () -> Unit,
) {
    HorizontalPager(count = tabTypes.size, state = pagerState, verticalAlignment = Alignment.Top) { page ->
        TabPageContent(
            page, tabTypes, season, show, sendDetailsActionSeason, isLoading,
            { sendDetailsAction(Action.SeasonAndEpisode(it as Episode)) }, packageType, isOnTrailer, onPlayTrailer,
            recommendations, onAssetClick,
        )
    }
}

/** The recommendations tab's title, bold while its page is shown ([selected]). */
@Composable
fun ProfileUtils.MoreLikeThisLabel(selected: Boolean) {
    Text(stringResource(R.string.moreLikeThis), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
}

/** The show's trailer card: [imageSource] (an Image, else the show's backdrop) and [description]. */
@Composable
fun ProfileUtils.ShowTrailerCard(imageSource: Any, description: String, onPlay: () -> Unit, show: Show, modifier: Modifier = Modifier) {
    TrailerPreview(show, onPlay, imageSource, description, modifier)
}

/** The trailer tab: the show's backdrop, a click plays the trailer. */
@Composable
fun ProfileUtils.ClickableImageCard(show: Show, onPlay: () -> Unit) {
    TrailerPreview(show, onPlay)
}

/** The season picker: the selected season in a field that opens the list of [seasons]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileUtils.SeasonSelector(season: Season, seasons: List<Season>, onSeasonSelected: (Season) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = Modifier.padding(horizontal = 16.dp).testTag("details_season_selector"),
    ) {
        SeasonDropdownLambda(season, expanded, seasons, onSeasonSelected).invoke(this)
    }
}

@Composable
fun ProfileUtils.appTheme() = MaterialTheme

/** The season menu's open/close effect: the menu's state alone draws it, nothing else to do. */
class ExpandedEffect(private val expanded: MutableState<Boolean>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/**
 * An episode's play click (the same steps as ActionLambda's kind 2, which waits on the home
 * list's item content): tracked first; free content plays at once; premium content sends a free
 * package to the plans, OSN and TOD to their provider, and plays only where the package allows,
 * else shows the restricted-content notice.
 */
class ActionListener(
    private val userSubscriptionType: PackageType,
    private val goToSubscribeScreen: () -> Unit,
    private val handleContentProviderClick: (ContentProviderMetadata?) -> Unit,
    private val handleRestrictedContent: () -> Unit,
    private val openPlayer: (Media) -> Unit,
    private val uiState: State<ShowDetailViewState>,
) : (Action.SeasonAndEpisode) -> Unit {
    override fun invoke(action: Action.SeasonAndEpisode) {
        val episode = action.asset as? Episode ?: return
        EventBus.trackers.trackEvent(EpisodeTrackingLambda(episode, 0))
        val state = uiState.value
        val content = state.show.premiumContentType
        when {
            content.isFree() -> openPlayer(createMedia(state.show, episode))
            userSubscriptionType.isFree -> goToSubscribeScreen()
            content.isOsn() -> handleContentProviderClick(ContentProviderMetadata(ContentProviderType.OSN, state.externalUrl))
            content.isTod() -> handleContentProviderClick(ContentProviderMetadata(ContentProviderType.TOD, state.externalUrl))
            userSubscriptionType.canPlay(content) -> openPlayer(createMedia(state.show, episode))
            else -> handleRestrictedContent()
        }
    }
}

/**
 * With autoPlay (a deep link's `autoPlay=true`), opens the loaded show once: the episode of the
 * link, else the one watched last, else the selected season's first.
 */
fun ShowDetailEffect(
    viewModel: EpisodeDetailViewModel,
    openPlayer: (Media) -> Unit,
    uiState: State<ShowDetailViewState>,
): suspend CoroutineScope.() -> Unit = {
    val state = uiState.value
    if (viewModel.autoPlay && !state.isLoading && !state.isError) {
        val episode = state.episodeToPlayFromLink ?: state.latestWatchedEpisode ?: state.selectedSeason.episodes.firstOrNull()
        if (episode != null) {
            viewModel.autoPlay = false
            openPlayer(createMedia(state.show, episode))
        }
    }
}
