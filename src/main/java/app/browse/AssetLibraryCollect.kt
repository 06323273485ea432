package app.browse

import app.content.PlaybackProgressTracker
import app.lambdas.ObserverLambda
import app.library.AssetLibraryDataSource
import app.library.AssetLibraryRepository
import app.library.AssetObserverLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

internal suspend fun ContainerViewModel.collectAssetLibrary() {
    uiState.update { currentState -> CategoryDataState.copy(currentState as CategoryDataState, null, true, false, 0, false, null, null, 251) }

    // Each cast throws ClassCastException on any other runtime type, and by then isLoading is
    // already true.
    val progressTracker = activeSubscriptionState as PlaybackProgressTracker
    val assetLibrary = progressTracker.source as AssetLibraryRepository
    val items = (assetLibrary.dataSource as AssetLibraryDataSource).items

    val combined = ObserverLambda(items, 21).flatMapLatest(
        AssetObserverLambda(null, assetLibrary, 1),
    )
    // This call suspends for as long as the combined flow keeps emitting.
    combined.collect(ContainerListCollector(this))
}

/** The block ContainerLoadLauncher launches for a CONTINUE_WATCHING view-all. */
fun ContainerViewModel.assetLibraryCollector(): suspend CoroutineScope.() -> Unit = { collectAssetLibrary() }
