package app.movie.detail

import android.content.Context
import app.moviedetail.MovieDetailViewModel
import app.moviedetail.MovieDetailViewState
import app.tracking.ShareSource
import app1001.common.domain.model.Action
import app1001.common.domain.model.Media
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.CoroutineScope
import services.ServiceLocator

/** The movie screen's own clicks: the watch-list toggle, share and the restricted-content label. */
class MovieDetailEvents(val viewModel: MovieDetailViewModel, private val context: Context) {

    private val movie get() = viewModel.state.value.movie

    /** Adds the movie to the watch-list, or takes it off when its favourite action says it is on. */
    fun onAddToWatchListClicked() {
        val favorite = viewModel.actionsState.value.actions.filterIsInstance<Action.Favorite>().firstOrNull()
        viewModel.setFavorite(movie, !(favorite?.isFavorite ?: movie.isFavorite))
    }

    fun onShareClicked() {
        ServiceLocator.shareAsset(movie, context, ShareSource.MOVIE)
    }

    /** The restricted-content label asks for the movie again, under the package now held. */
    fun onRestrictedContentClick() {
        viewModel.load()
    }
}

/** Loads the movie, again each time the user's package changes (the effect is keyed on it). */
fun SubscriptionCheck(event: MovieDetailEvents): suspend CoroutineScope.() -> Unit = {
    event.viewModel.load()
}

/**
 * A play click: what the movie's first action says for the user as signed in and subscribed now -
 * the player, the sign-in prompt, the packages, the restricted-content notice or the provider.
 */
fun playbackHandlerEvent(
    event: MovieDetailEvents,
    userSubscriptionType: PackageType,
    goToSubscribeScreen: () -> Unit,
    openPlayer: (Media) -> Unit,
    context: Context,
    handleContentProviderClick: (ContentProviderMetadata?) -> Unit,
    proceedToLogin: () -> Unit,
    handleRestrictedContent: () -> Unit,
    viewModel: MovieDetailViewModel,
    uiState: MovieDetailViewState,
) {
    when (val action = viewModel.actionsState.value.actions.firstOrNull()) {
        is Action.Play -> openPlayer(createMedia(uiState.movie))
        Action.WatchForFree, Action.Login -> proceedToLogin()
        Action.Subscribe -> goToSubscribeScreen()
        Action.RestrictedContentPlay -> handleRestrictedContent()
        is Action.ExternalContentPlay -> handleContentProviderClick(action.type)
        else -> {}
    }
}

/**
 * With autoPlay (a deep link's `autoPlay=true`), opens the loaded movie in the player once, as
 * soon as its first action is Play; content the user may not play stays on the details.
 */
fun RestrictedContentEffect(
    viewModel: MovieDetailViewModel,
    openPlayer: (Media) -> Unit,
    uiState: MovieDetailViewState,
): suspend CoroutineScope.() -> Unit = {
    if (viewModel.autoPlay && !uiState.isLoading && !uiState.isError && viewModel.actionsState.value.actions.firstOrNull() is Action.Play) {
        viewModel.autoPlay = false
        openPlayer(createMedia(uiState.movie))
    }
}
