/*
 * Shows the detail page of one program on one channel. ProgramDetailScreen reads the view model's
 * detail state and its separate actions state and fills any gaps with placeholders. It passes
 * them, with callbacks, to ProgramDetailLayout, which turns the program into the fields of
 * VideoDetailScreen. Loading starts by sending Initialize on first composition and again whenever
 * the subscription type changes, and the retry button sends the same event. Item clicks go through
 * a handler bound to the composition's coroutine scope and reach the view model together with the
 * navigation callbacks.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType

import details.ContentViewModel
import app1001.common.feature.contentdetail.program.ProgramDetailEvent

import contentui.ChannelHeader
import contentui.ProgramExtras
import contentui.VideoDetailScreen
import contentui.programAgeRating
import contentui.programDuration
import contentui.programGenres
import contentui.programYear

import app.image.ImageSelector
import app1001.common.domain.model.isp.ContentProviderMetadata
import util.scopedActionHandler

import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds no state of its own and renders only from its parameters. The channel feeds only the
 * header, the recommendations become the clickable item list, and the containers and premium flag
 * go to the extras section.
 */
@Composable
fun ProgramDetailLayout(
    colorsMap: Map<String, Int>,
    channel: Channel,
    program: Program,
    isLoading: Boolean,
    hasError: Boolean,
    isPremium: Boolean,
    containerList: List<Container>,
    recommendations: List<Any>,
    onItemClick: (Any) -> Unit,
    onRecommendationItemClick: (Any) -> Unit,
    onNavUp: () -> Unit,
    onRetry: () -> Unit,
    userSubscriptionType: PackageType,
    onContentAction: (Any, Any, Any) -> Unit,
    castStateFlow: StateFlow<*>,
) {
    // Prints hours without padding and minutes as two digits in the default time zone, so a
    // program from 9:05 to 21:30 shows "9:05 - 21:30". Locale.ROOT keeps the output the same
    // whatever the device locale.
    val format: Format = SimpleDateFormat("H:mm", Locale.ROOT)
    VideoDetailScreen(
        onNavUp = onNavUp,
        onRetry = onRetry,
        hasError = hasError,
        isLoading = isLoading,
        colorsMap = colorsMap,
        image = ImageSelector.select(program.images, Image.Type.BackdropClean),
        liveProgress = program.liveProgress,
        title = program.title,
        time = "${format.format(program.startTime)} - ${
            format.format(
                program.endTime
            )
        }",
        description = program.description,
        genres = programGenres(program),
        duration = programDuration(program),
        country = program.country,
        year = programYear(program),
        ageRating = programAgeRating(program),
        premiumContentType = program.premiumContentType,
        header = { ChannelHeader(channel) },
        recommendations = recommendations,
        onItemClick = onItemClick,
        extraContent = {
            ProgramExtras(isPremium, containerList, isLoading, onRecommendationItemClick, userSubscriptionType)
        },
        onContentAction = onContentAction,
        userSubscriptionType = userSubscriptionType,
        program = program,
        castStateFlow = castStateFlow,
    )
}

/**
 * Connects the view model to the layout and keeps the navigation callbacks out of the view model's
 * state.
 */
@Composable
fun ProgramDetailScreen(
    viewModel: ContentViewModel,
    onNavUp: () -> Unit,
    onRecommendationItemClick: (Any) -> Unit,
    openPlayer: (Any) -> Unit,
    goToSubscribeScreen: () -> Unit,
    handleContentProviderClick: (ContentProviderMetadata) -> Unit,
    isPremium: Boolean,
    userSubscriptionType: PackageType,
    proceedToLogin: () -> Unit,
    handleRestrictedContent: () -> Unit,
    castStateFlow: StateFlow<*>,
) {
    // Any work launched by item clicks is cancelled when this screen leaves the composition.
    val scope = rememberCoroutineScope()

    val uiState by viewModel.state.collectAsState()
    val processEvent = viewModel::processEvent
    // The actions come from their own flow rather than the state, so they can update without the
    // detail state changing.
    val uiStateVM by viewModel.actionsState.collectAsState()
    // Read here because the click handler runs outside composition, where composition locals are
    // not available.
    val context = LocalContext.current

    // Keyed on the subscription type, this effect runs once on entry. When the type changes, it
    // cancels and runs again, so the detail reloads for the new subscription. Recompositions with
    // the same type do not reload.
    LaunchedEffect(userSubscriptionType, block = {
        processEvent(ProgramDetailEvent.Initialize)
    })
    // The loading and error flags come straight from the detail state. Retry re-sends Initialize,
    // which resets that state and fetches the detail again.
    ProgramDetailLayout(
        colorsMap = uiState.page.colorsMap,
        // Until they load, the channel and program are the requested ids alone.
        channel = uiState.channel ?: Channel(viewModel.channelId, isRoyaLiveChannel = false, externalChannelId = ""),
        program =  uiState.program ?: Program(viewModel.programId ?: "", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = ""),
        isLoading =  uiState.isLoading,
        hasError =  uiState.isError,
        isPremium = isPremium,
        recommendations = uiStateVM.actions,
        onItemClick = scopedActionHandler(scope) { item: Any ->
            viewModel.onItemClick(
                item,
                context,
                openPlayer,
                goToSubscribeScreen,
                handleContentProviderClick,
                proceedToLogin,
                handleRestrictedContent,
            )
        },
        containerList = uiState.page.containerList,
        onRecommendationItemClick = onRecommendationItemClick,
        onNavUp = onNavUp,
        onContentAction = viewModel::onContentAction,
        onRetry = { processEvent(ProgramDetailEvent.Initialize) },

        userSubscriptionType = userSubscriptionType,
        castStateFlow = castStateFlow,
    )
}
