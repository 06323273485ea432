/*
 * Builds the movie detail screen from a view model. The route collects the view model's two state
 * flows, wires user events and navigation callbacks, and hands everything to a stateless content
 * composable that passes display values drawn from the Movie on to VideoDetailScreen. Two
 * LaunchedEffects run beside the UI: one restarts when the subscription type changes, the other
 * when error, loading or the movie changes. Play clicks go through playbackHandlerEvent with the
 * current uiState.
 */
package app.movie.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.moviedetail.MovieDetailViewModel
import app.ui.compose.VideoDetailScreen
import app.ui.compose.formatCasts
import app.ui.compose.formatDirectors
import app.ui.compose.formatMetaLine
import app.ui.compose.formatProducers
import app.ui.compose.providerOf
import app.lambdas.MovieDetailHeaderLambda
import app.image.ImageSelector
import app.util.controller
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads no view model, so every value and callback arrives as a parameter; onPlayClicked goes both
 * to VideoDetailScreen and into the header lambda.
 */
@Composable
fun MovieDetailContent(
    colorsMap: Map<String, Int?>,
    movie: Movie,
    isLoading: Boolean,
    isApiCallError: Boolean,
    parentMediaAssets: List<MediaAsset?>?,
    recommendedContainerList: List<Container>,
    isUserSubscribed: Boolean,
    onAddToWatchListClicked: () -> Unit,
    onShareClicked: () -> Unit,
    isDownloadOverMobileDataDialogVisible: Boolean,
    onPlayClicked: (MediaAsset?) -> Unit,
    onContentSelected: (Asset) -> Unit,
    onBackArrowClicked: () -> Unit,
    onRestrictedContentClick: () -> Unit,
    subscriptionType: PackageType?,
    castActionHandler:(String, String, String)-> Unit,
    castStateFlow:StateFlow<*>

) {
    // Picks the Banner type image from the movie's image list for the header artwork.
    val selectedImage = ImageSelector.select(movie.images, Image.Type.Banner)

    val progress = movie.watchedProgress

    val title = movie.title

    val metadata = formatMetaLine(movie)

    val description = movie.description

    // videoId is always passed as null here; the header row is supplied as a
    // MovieDetailHeaderLambda object holding the recommendations, subscription data and the same
    // play and selection callbacks.
    VideoDetailScreen(
        onBackArrowClicked = onBackArrowClicked,
        onRestrictedContentClick = onRestrictedContentClick,
        addToWatchListClick = onAddToWatchListClicked,
        onShareClicked = onShareClicked,
        isApiCallError = isApiCallError,
        isLoading = isLoading,
        isDownloadOverMobileDataDialogVisible = isDownloadOverMobileDataDialogVisible,
        colorsMap = colorsMap,
        selectedImage = selectedImage,
        progressPercent = progress,
        videoId = null,
        title = title,
        metadata = metadata,
        assets = parentMediaAssets,
        onPlayClicked = onPlayClicked,
        description = description,
        directors = formatDirectors(movie),
        producers = formatProducers(movie),
        country = movie.country,
        provider = providerOf(movie),
        castFormatted = formatCasts(movie),
        videoDetailLambda = MovieDetailHeaderLambda(
            movie = movie,
            isUserSubscribed = isUserSubscribed,
            containerList = recommendedContainerList,
            isLoading = isLoading,
            onContentSelected = onContentSelected,
            subscriptionType = subscriptionType,
            onPlayClicked = onPlayClicked
        ),
        premiumContentType = movie.premiumContentType,
        castActionHandler = castActionHandler,
        subscriptionType = subscriptionType,
        movie = movie,
        castStateFlow=castStateFlow


    )
}

@Composable
fun MovieDetailRoute(
    viewModel: MovieDetailViewModel,
    onNavUp: () -> Unit,
    onRecommendationItemClick: (Asset?) -> Unit,
    openPlayer: (Media) -> Unit,
    goToSubscribeScreen: () -> Unit,
    isMyPackUser: Boolean,
    handleContentProviderClick: (ContentProviderMetadata?) -> Unit,
    proceedToLogin: () -> Unit,
    handleRestrictedContent: () -> Unit,
    userSubscriptionType: PackageType,
    castStateFlow: StateFlow<*>
) {
    // Scope tied to this composable's lifetime, used to build the play callback below.
    val coroutineScope = rememberCoroutineScope()
    // Both flows are collected as Compose state, so any new emission recomposes this route and
    // passes fresh values down.
    val uiState by viewModel.state.collectAsState()
    val currentContext = LocalContext.current
    // A new MovieDetailEvents is constructed on every recomposition, wrapping the view model and
    // the current context.
    val event = MovieDetailEvents(viewModel, currentContext)
    val contentUiState by viewModel.contentState.collectAsState()

    // Runs once on entering composition and is cancelled and relaunched whenever
    // userSubscriptionType changes.
    LaunchedEffect(key1 = userSubscriptionType, block = SubscriptionCheck(event))

    MovieDetailContent(
        colorsMap = uiState.page.colorsMap,
        movie = uiState.movie,
        isLoading = uiState.isLoading,
        isApiCallError = uiState.isError,
        parentMediaAssets = contentUiState.assets,
        recommendedContainerList = uiState.page.containerList,
        isUserSubscribed = isMyPackUser,
        onAddToWatchListClicked = event::onAddToWatchListClicked,
        onShareClicked = event::onShareClicked,
        isDownloadOverMobileDataDialogVisible = uiState.isDownloadOverMobileDataDialogVisible,
        onPlayClicked = coroutineScope controller {
            // Each play click hands playbackHandlerEvent the uiState read during the latest
            // composition, together with the navigation callbacks passed into this route.
            playbackHandlerEvent(event, userSubscriptionType, goToSubscribeScreen,  openPlayer, currentContext, handleContentProviderClick, proceedToLogin, handleRestrictedContent, viewModel, uiState)
        },
        onContentSelected = { onRecommendationItemClick(it) },
        onBackArrowClicked = onNavUp,
        onRestrictedContentClick = event::onRestrictedContentClick,
        subscriptionType= userSubscriptionType,
        castActionHandler = {
            url,apiKey,id-> viewModel.loadMedia(url, apiKey, id)
        },
        castStateFlow = castStateFlow

        )

    // Relaunches when isError, isLoading or movie changes; the block receives the uiState captured
    // at launch time, so it sees the values that match its keys.
    LaunchedEffect(key1 = uiState.isError,
        key2 = uiState.isLoading,
        key3 = uiState.movie,
        block = RestrictedContentEffect(viewModel, openPlayer, uiState))
}
