package app.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import app.di.ClassMapProvider
import app.di.InstanceProviderC
import app.moviedetail.MovieDetailViewModel
import app.moviedetail.MovieDetailViewModelFactory
import app.moviedetail.MovieDetailViewState
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.createMediaTrailer
import dagger.hilt.EntryPoints
import details.ActionsState
import kotlinx.coroutines.flow.StateFlow

/**
 * The movie destination (`movie/{assetId}?autoPlay={autoPlay}`): the movie and the actions
 * [MovieDetailViewModel] offers for it, loaded again when the package changes. With autoPlay the
 * movie opens in the player as soon as it may be played.
 */
@Composable
fun MovieDetailsScreen(
    userSubscriptionTypeFlow: StateFlow<*>,
    page: Page,
    onNavUp: () -> Unit,
    onAssetClick: (Any) -> Unit,
    openPlayer: (Any) -> Unit,
    onSubscribe: () -> Unit,
    isCastEnabled: Boolean,
    onContentProvider: (Any?) -> Any?,
    onLogin: (Any?) -> Any?,
    onRestrictedContent: (Any?) -> Any?,
    castStateFlow: StateFlow<*>,
) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val assetId = entry.arguments?.read { getStringOrNull("assetId") } ?: ""
    val autoPlay = entry.arguments?.read { getBooleanOrNull("autoPlay") } ?: false
    val context = LocalContext.current
    val component = EntryPoints.get(context as Activity, ClassMapProvider::class.java)
    val viewModel: MovieDetailViewModel = viewModel(
        key = assetId,
        factory = MovieDetailViewModelFactory(component.instanceProviderC.get() as InstanceProviderC, page, assetId, autoPlay),
    )
    val packageType by userSubscriptionTypeFlow.collectAsState()
    LaunchedEffect(packageType) { viewModel.load() }
    val state by viewModel.state.collectAsState()
    val actionsState by viewModel.actionsState.collectAsState()
    val current = state as MovieDetailViewState
    val actions = (actionsState as ActionsState).actions
    val movie = current.movie
    val onAction: (Action) -> Unit = { action ->
        when (action) {
            is Action.Play -> openPlayer(createMedia(movie))
            is Action.PlayTrailer -> openPlayer(createMediaTrailer(movie.trailer))
            Action.WatchForFree -> onLogin(movie)
            Action.Subscribe -> onSubscribe()
            Action.RestrictedContentPlay -> onRestrictedContent(movie)
            is Action.ExternalContentPlay -> onContentProvider(action.type)
            is Action.Favorite -> viewModel.setFavorite(movie, !action.isFavorite)
            is Action.Share -> share(context, action.asset)
            else -> {}
        }
    }
    LaunchedEffect(movie, actions) {
        if (viewModel.autoPlay && !current.isLoading && actions.firstOrNull() is Action.Play) {
            viewModel.autoPlay = false
            openPlayer(createMedia(movie))
        }
    }
    DetailsContent(movie.title, movie.description, current.isLoading, current.isError, actions, onNavUp, { viewModel.load() }, onAction)
}

/** Hands the asset's title to the system share sheet. */
internal fun share(context: Context, asset: MediaAsset) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, asset.title)
    context.startActivity(Intent.createChooser(send, asset.title))
}
