package app.details

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import app.di.ClassMapProvider
import app.di.InstanceProviderD
import app1001.common.domain.model.Action
import app1001.common.domain.model.Episode
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.createMediaTrailer
import app1001.common.domain.model.subscription.PackageType
import dagger.hilt.EntryPoints
import details.ActionsState
import kotlinx.coroutines.flow.StateFlow

/**
 * The show destination (`show/{assetId}?season=…&episode=…&autoPlay=…&comingSoon=…`): the show,
 * its actions, its seasons and the episodes of the selected one, from [EpisodeDetailViewModel]
 * (which loads by itself and again on a package change). Play opens the episode watched last, else
 * the season's first; an episode click does what the show's first action does.
 */
@Composable
fun ShowDetailsScreen(
    page: Page,
    isCastEnabled: Boolean,
    onNavUp: () -> Unit,
    onAssetClick: (Any) -> Unit,
    openPlayer: (Any) -> Unit,
    onSubscribe: () -> Unit,
    onContentProvider: (Any?) -> Any?,
    onLogin: (Any?) -> Any?,
    onRestrictedContent: (Any?) -> Any?,
    userSubscriptionType: PackageType,
    castStateFlow: StateFlow<*>,
) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val arguments = entry.arguments
    val assetId = arguments?.read { getStringOrNull("assetId") } ?: ""
    val seasonId = arguments?.read { getStringOrNull("seasonId") } ?: ""
    val episodeId = arguments?.read { getStringOrNull("episodeId") } ?: ""
    val autoPlay = arguments?.read { getBooleanOrNull("autoPlay") } ?: false
    val context = LocalContext.current
    val component = EntryPoints.get(context as Activity, ClassMapProvider::class.java)
    // The factory's labels of the two ids are swapped; it hands them on in the order given here.
    val viewModel: EpisodeDetailViewModel = viewModel(
        key = assetId + episodeId,
        factory = ShowDetailViewModelFactory(
            component.instanceProviderD.get() as InstanceProviderD, page, assetId, seasonId, episodeId, autoPlay, isCastEnabled,
        ),
    )
    val uiState by viewModel.uiState.collectAsState()
    val actionsState by viewModel.actionsState.collectAsState()
    val state = uiState as ShowDetailViewState
    val actions = (actionsState as ActionsState).actions
    val show = state.show
    val onAction: (Action) -> Unit = { action ->
        when (action) {
            is Action.Play -> {
                val episode = state.latestWatchedEpisode ?: state.episodeToPlayFromLink ?: state.selectedSeason.episodes.firstOrNull()
                if (episode != null) openPlayer(createMedia(show, episode))
            }
            is Action.PlayTrailer -> openPlayer(createMediaTrailer(show.trailer))
            Action.WatchForFree -> onLogin(show)
            Action.Subscribe -> onSubscribe()
            Action.RestrictedContentPlay -> onRestrictedContent(show)
            is Action.ExternalContentPlay -> onContentProvider(action.type)
            is Action.Favorite -> viewModel.setFavorite(show, !action.isFavorite)
            is Action.Share -> share(context, action.asset)
            else -> {}
        }
    }
    val onEpisode: (Episode) -> Unit = { episode ->
        when (val first = actions.firstOrNull()) {
            is Action.Play -> openPlayer(createMedia(show, episode))
            null -> {}
            else -> onAction(first)
        }
    }
    DetailsContent(show.title, show.description, state.isLoading, state.isError, actions, onNavUp, { viewModel.loadContent() }, onAction) {
        SeasonsAndEpisodes(show.seasons, state.selectedSeason, viewModel::selectSeason, onEpisode, show.premiumContentType, userSubscriptionType)
    }
}
