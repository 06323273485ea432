package app.browse

import app.library.SearchRepository
import app.lambdas.ObserverLambda
import app.library.AssetLibraryDataSource
import app.library.AssetLibraryRepository
import app.library.AssetObserverLambda
import kotlinx.coroutines.flow.update
import util.ServiceLocator

internal suspend fun ContainerViewModel.collectAssetLibrary() {
    _uiState.update { currentState -> currentState.copy(isLoading = true) }

    // Each cast throws ClassCastException on any other runtime type, and by then isLoading is
    // already true.
    val searchRepository = accountRepository as SearchRepository
    val assetLibrary = searchRepository.library as AssetLibraryRepository
    val items = (assetLibrary.dataSource as AssetLibraryDataSource).items

    val combined = ServiceLocator.flatMapLatest(
        ObserverLambda(items, 21),
        AssetObserverLambda(null, assetLibrary, 1),
    )
    // This call suspends for as long as the combined flow keeps emitting.
    combined.collect(ContainerListCollector(this))
}
