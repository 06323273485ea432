package app.browse

import app.content.AssetByLanguageUseCase
import kotlinx.coroutines.flow.update

/**
 * Assets for query and currentQuery are fetched, and every emission goes to
 * ContainerMergeCollector.
 */
internal suspend fun ContainerViewModel.loadContainerMerge() {
    _uiState.update { currentState -> currentState.copy(isLoading = true) }
    (contentRepository as AssetByLanguageUseCase)
        .getAssetByLanguage(query, currentQuery)
        .collect(ContainerMergeCollector(this))
}
