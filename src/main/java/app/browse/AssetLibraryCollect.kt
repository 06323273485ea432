package app.browse

import app.content.PlaybackProgressTracker
import app.library.AssetLibraryRepository
import app.library.SearchRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal suspend fun ContainerViewModel.collectAssetLibrary() {
    uiState.update { currentState -> CategoryDataState.copy(currentState as CategoryDataState, null, true, false, 0, false, null, null, 251) }

    // Each cast throws ClassCastException on any other runtime type, and by then isLoading is
    // already true.
    val progressTracker = activeSubscriptionState as PlaybackProgressTracker
    val assetLibrary = progressTracker.source as AssetLibraryRepository
    val items = (assetLibrary.accountRepository as SearchRepository).profileState

    // A user id marks a signed-in profile; each change switches to that profile's watched list.
    val combined = items.map { it.userId.isNotEmpty() }.flatMapLatest { loggedIn ->
        assetLibrary.observeContinueWatching(loggedIn)
    }
    // This call suspends for as long as the combined flow keeps emitting.
    combined.collect(ContainerListCollector(this))
}

/** The block ContainerLoadLauncher launches for a CONTINUE_WATCHING view-all. */
fun ContainerViewModel.assetLibraryCollector(): suspend CoroutineScope.() -> Unit = { collectAssetLibrary() }
