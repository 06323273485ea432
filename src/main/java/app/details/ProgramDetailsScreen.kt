package app.details

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import app.contentdetail.processEvent
import app.di.ClassMapProvider
import app1001.common.feature.contentdetail.program.ProgramDetailEvent
import app1001.common.domain.model.Action
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import dagger.hilt.EntryPoints
import details.ActionsState
import details.ContentViewModel
import details.PageViewModelFactory
import details.ProgramState
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.flow.StateFlow

/**
 * The program destination (`program/{channelId}?program={programId}&startTime={start}&endTime={end}`):
 * the program and the actions [ContentViewModel] offers for it.
 */
@Composable
fun ProgramDetailsScreen(
    userSubscriptionTypeFlow: StateFlow<*>,
    page: Page,
    onNavUp: () -> Unit,
    onAssetClick: (Any) -> Unit,
    openPlayer: (Any) -> Unit,
    onSubscribe: () -> Unit,
    onContentProvider: (Any?) -> Any?,
    isCastEnabled: Boolean,
    onLogin: (Any?) -> Any?,
    onRestrictedContent: (Any?) -> Any?,
    castStateFlow: StateFlow<*>,
) {
    val arguments = (LocalViewModelStoreOwner.current as NavBackStackEntry).arguments
    val channelId = arguments?.read { getStringOrNull("channelId") } ?: ""
    val programId = arguments?.read { getStringOrNull("programId") } ?: ""
    val start = arguments?.read { getLongOrNull("start") } ?: 0L
    val end = arguments?.read { getLongOrNull("end") } ?: 0L
    ProgramContent(userSubscriptionTypeFlow, page, channelId, programId, start, end, onNavUp, openPlayer, onSubscribe, onContentProvider, onLogin, onRestrictedContent)
}

/**
 * The channel destination (`channel/{channelId}`): the channel's program of the current UTC day,
 * as [ProgramDetailsScreen] shows a program.
 */
@Composable
fun ChannelScreen(
    userSubscriptionTypeFlow: StateFlow<*>,
    page: Page,
    onNavUp: () -> Unit,
    onAssetClick: (Any) -> Unit,
    openPlayer: (Any) -> Unit,
    onSubscribe: () -> Unit,
    onContentProvider: (Any?) -> Any?,
    isCastEnabled: Boolean,
    onLogin: (Any?) -> Any?,
    onRestrictedContent: (Any?) -> Any?,
    castStateFlow: StateFlow<*>,
) {
    val arguments = (LocalViewModelStoreOwner.current as NavBackStackEntry).arguments
    val channelId = arguments?.read { getStringOrNull("channelId") } ?: ""
    val today = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    ProgramContent(userSubscriptionTypeFlow, page, channelId, null, today, today + 86_400_000L, onNavUp, openPlayer, onSubscribe, onContentProvider, onLogin, onRestrictedContent)
}

@Composable
private fun ProgramContent(
    userSubscriptionTypeFlow: StateFlow<*>,
    page: Page,
    channelId: String,
    programId: String?,
    start: Long,
    end: Long,
    onNavUp: () -> Unit,
    openPlayer: (Any) -> Unit,
    onSubscribe: () -> Unit,
    onContentProvider: (Any?) -> Any?,
    onLogin: (Any?) -> Any?,
    onRestrictedContent: (Any?) -> Any?,
) {
    val context = LocalContext.current
    val component = EntryPoints.get(context as Activity, ClassMapProvider::class.java).component
    val viewModel: ContentViewModel = viewModel(
        key = channelId + programId,
        factory = PageViewModelFactory(component, page, channelId, programId, start, end),
    )
    // Loads on the first composition and again whenever the subscription type changes.
    val packageType by userSubscriptionTypeFlow.collectAsState()
    LaunchedEffect(packageType) { viewModel.processEvent(ProgramDetailEvent.Initialize) }
    val state by viewModel.state.collectAsState()
    val actionsState by viewModel.actionsState.collectAsState()
    val current = state as ProgramState
    val actions = (actionsState as ActionsState).actions
    val program = current.program
    val onAction: (Action) -> Unit = { action ->
        when (action) {
            is Action.Play -> if (program != null) openPlayer(createMedia(program))
            Action.WatchForFree -> onLogin(program)
            Action.Subscribe -> onSubscribe()
            Action.RestrictedContentPlay -> onRestrictedContent(program)
            is Action.ExternalContentPlay -> onContentProvider(action.type)
            is Action.Favorite -> action.asset?.let { viewModel.setFavorite(it, !action.isFavorite) }
            is Action.Share -> share(context, action.asset)
            else -> {}
        }
    }
    DetailsContent(
        program?.title ?: current.channel?.title ?: "", program?.description ?: "", current.isLoading, current.isError,
        actions, onNavUp, { viewModel.processEvent(ProgramDetailEvent.Initialize) }, onAction,
    )
}
