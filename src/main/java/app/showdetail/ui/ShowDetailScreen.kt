/*
 * Builds the show detail page. ShowDetailRoute collects the view model's uiState and actionsState,
 * then passes their values and event lambdas into ShowDetailScreen, which maps them onto the
 * generic VideoDetailScreen with show-specific tab content. User actions go back through the
 * lambdas, either as view model events such as SelectSeason, Refresh, AddDownload, PauseDownload
 * and AllowMobileDataDownloads, or as navigation callbacks supplied by the caller. A
 * LaunchedEffect keyed on loading, error, show and latest watched episode runs ShowDetailEffect
 * after those change, and a loading indicator is added while uiState reports loading.
 */
package app.showdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app1001.common.domain.model.Action
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.createMediaTrailer
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.isp.ContentProviderMetadata
import app.details.EpisodeDetailViewModel
import app.details.AddDownload
import app.details.AllowMobileDataDownloads
import app.details.PauseDownload
import app.details.Refresh
import app.details.SelectSeason
import app.details.logFirstStartWatchEvent
import app.details.processEvent
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ContentDetailsTabType
import player.CastUiState
import app.tracking.ShareSource
import app.showdetail.ui.ShowDetailContent
import app.ui.compose.VideoDetailScreen
import app.ui.compose.formatCasts
import app.ui.compose.formatDirectors
import app.ui.compose.formatMetaLine
import app.ui.compose.formatProducers
import app.ui.compose.providerOf
import app.ui.compose.LoadingIndicator
import events.FavoriteTracking
import app.image.ImageSelector
import kotlinx.coroutines.flow.StateFlow
import services.ServiceLocator
import util.scopedActionHandler

/**
 * Holds no state of its own: every value comes in as a parameter and every interaction leaves
 * through a callback, so it can be driven with fixed data. onSkipDownloadOnMobileData defaults to
 * EmptyCallback, so skipping the mobile-data dialog does nothing unless a handler is given.
 */
@Composable
fun ShowDetailScreen(
    themeMap: Map<String, Int>,
    show: Show,
    selectedSeason: Season,
    isApiCallError: Boolean,
    isTrailerAvailable: Boolean,
    isLoading: Boolean,
    isDownloadOverMobileDataDialogVisible: Boolean,
    buttonActions: List<Action>,
    showRecommendations: Boolean,
    recommendationsContainers: List<Container>,
    onClickEpisodePlay: (Action.SeasonAndEpisode) -> Unit,
    updateDownloadOnMobileData: () -> Unit,
    onSkipDownloadOnMobileData: () -> Unit = EmptyCallback,
    onClickAction: (Action) -> Unit,
    onSeasonSelected: (Season) -> Unit,
    onRecommendationsClick: (RecommendationContainer) -> Unit,
    onBackPressed: () -> Unit,
    onShowPageRefresh: () -> Unit,
    userSubscriptionType: PackageType,
    tabs: List<ContentDetailsTabType>,
    logWatchingEvent: (PackageType, PremiumContentType, MediaAsset) -> Unit,
    castStateFlow: StateFlow<CastUiState?>
) {
    // Show fields are formatted here on each recomposition, the backdrop is chosen from the show's
    // images of type BackdropClean, and scrollOffset is fixed at 0f. The showContent slot hands
    // the show, tabs, selected season and recommendations to ShowDetailContent.
    VideoDetailScreen(
        onBackPressed = onBackPressed,
        onShowPageRefresh = onShowPageRefresh,
        onMobileDataDialogResponse = updateDownloadOnMobileData,
        onSkipMobileData = onSkipDownloadOnMobileData,
        isApiCallError = isApiCallError,
        isLoading = isLoading,
        isDownloadOverMobileDataDialogVisible = isDownloadOverMobileDataDialogVisible,
        themeMap = themeMap,
        backdropImage = ImageSelector.select(show.images, Image.Type.BackdropClean),
        scrollOffset = 0f,
        title = show.title,
        metaLine = show.formatMetaLine(),
        description = show.description,
        buttonActions = buttonActions,
        onClickAction = onClickAction,
        directors = show.formatDirectors(),
        producers = show.formatProducers(),
        country = show.country,
        provider = show.providerOf(),
        casts = show.formatCasts(),
        showContent = {
            ShowDetailContent(
                show = show,
                tabs = tabs,
                showTrailerWithingMoreTab = showRecommendations,
                isTrailerAvailable = isTrailerAvailable,
                recommendationsContainers = recommendationsContainers,
                selectedSeason = selectedSeason,
                showSeasonSelector = isLoading,
                onSeasonSelected = onSeasonSelected,
                onRecommendationsClick = onRecommendationsClick,
                onClickEpisodePlay = onClickEpisodePlay,
                userSubscriptionType = userSubscriptionType,
                onClickAction = onClickAction
            )
        },
        premiumContentType = show.premiumContentType,
        logWatchingEvent = logWatchingEvent,
        userSubscriptionType = userSubscriptionType,
        contentAsset = show,
        castStateFlow = castStateFlow
    )
}

/**
 * Connects EpisodeDetailViewModel to ShowDetailScreen: state is read from the view model's flows,
 * and callbacks either post events through processEvent or call the navigation lambdas passed in.
 */
@Composable
fun ShowDetailRoute(
    viewModel: EpisodeDetailViewModel,
    onNavUp: () -> Unit,
    onRecommendationItemClick: (Asset) -> Unit,
    openPlayer: (Media) -> Unit,
    goToSubscribeScreen: () -> Unit,
    showRecommendations: Boolean,
    handleContentProviderClick: (ContentProviderMetadata?) -> Unit,
    proceedToLogin: () -> Unit,
    handleRestrictedContent: () -> Unit,
    userSubscriptionType: PackageType,
    castStateFlow: StateFlow<CastUiState?>
) {
    // rememberCoroutineScope keeps one scope across recompositions and cancels it when the route
    // leaves composition; it is handed to scopedActionHandler for click handling.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // collectAsState makes each emission of uiState or actionsState trigger recomposition; the
    // State holder itself, not a snapshot of its value, is handed to ActionListener and
    // ShowDetailEffect.
    val uiState = viewModel.uiState.collectAsState()
    val buttonState = viewModel.actionsState.collectAsState()

    ShowDetailScreen(
        themeMap = uiState.value.page.colorsMap,
        show = uiState.value.show,
        tabs = uiState.value.tabs,
        showRecommendations = showRecommendations,
        selectedSeason = uiState.value.selectedSeason,
        buttonActions = buttonState.value.actions,
        recommendationsContainers = uiState.value.page.containerList,
        onBackPressed = onNavUp,
        onRecommendationsClick = {
            onRecommendationItemClick(it.recommendationId)
        },
        onSeasonSelected = { viewModel.processEvent(SelectSeason(it)) },
        onShowPageRefresh = { viewModel.processEvent(Refresh) },
        onClickEpisodePlay = ActionListener(
            userSubscriptionType,
            goToSubscribeScreen,
            handleContentProviderClick,
            handleRestrictedContent,
            openPlayer,
            uiState
        ),
        updateDownloadOnMobileData = { viewModel.processEvent(AllowMobileDataDownloads) },
        onClickAction = scopedActionHandler(scope) { action ->
            when (action) {
                is Action.Download -> if (action.asset.state == DownloadState.Idle) {
                    // Idle starts a download and Downloading pauses it; any other DownloadState
                    // leaves the click without effect. The cast requires the download asset to be
                    // an Episode.
                    viewModel.processEvent(AddDownload(uiState.value.show, action.asset as Episode))
                } else if (action.asset.state == DownloadState.Downloading) {
                    viewModel.processEvent(PauseDownload(action.asset))
                }

                is Action.Favorite -> {
                    // A null asset skips the toggle, but the favorite tracking event below still
                    // fires. The new value is the inverse, so an asset with isFavorite true is set
                    // to false.
                    action.asset?.apply {
                        viewModel.setFavorite(this, !isFavorite)
                    }
                    ServiceLocator.tracker().trackEvent(FavoriteTracking.FAVORITE)
                }

                // Login and SeasonAndEpisode are accepted here but do nothing; episode play clicks
                // reach the screen through onClickEpisodePlay instead.
                Action.Login -> {}
                is Action.Play -> openPlayer(createMedia(uiState.value.show, action.asset as Episode))
                is Action.PlayTrailer -> openPlayer(createMediaTrailer(uiState.value.show.trailer))
                is Action.Share -> ServiceLocator.shareAsset(action.asset, context, ShareSource.SERIES)
                is Action.ExternalContentPlay -> handleContentProviderClick(action.type)
                // These three only forward to the caller's navigation lambdas.
                Action.Subscribe -> goToSubscribeScreen()
                Action.WatchForFree -> proceedToLogin()
                Action.RestrictedContentPlay -> handleRestrictedContent()
                is Action.SeasonAndEpisode -> {}
            }
        },
        isApiCallError = uiState.value.isError,
        isTrailerAvailable = uiState.value.showTrailerWithingMoreTab,
        isLoading = uiState.value.isLoading,
        isDownloadOverMobileDataDialogVisible = uiState.value.isDownloadOverMobileDataDialogVisible,
        logWatchingEvent = viewModel::logFirstStartWatchEvent,
        userSubscriptionType = userSubscriptionType,
        castStateFlow = castStateFlow
    )

    // The keys control restarts: whenever isError, isLoading, show or latestWatchedEpisode
    // changes, the running block is cancelled and a new ShowDetailEffect is launched, while
    // changes to other uiState fields do not relaunch it.
    LaunchedEffect(
        uiState.value.isError,
        uiState.value.isLoading,
        uiState.value.show,
        uiState.value.latestWatchedEpisode,
        block = ShowDetailEffect(viewModel, openPlayer, uiState)
    )

    // Emitted after the screen only while uiState reports isLoading, and dropped on the next
    // recomposition once loading ends.
    if (uiState.value.isLoading) {
        LoadingIndicator()
    }
}
