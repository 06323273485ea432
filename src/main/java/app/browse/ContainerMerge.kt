/*
 * Resets the UI state through CategoryDataState.copy, then collects the language-filtered assets
 * for query and currentQuery into a ContainerMergeCollector bound to this view model.
 */
package app.browse

import app.content.AssetByLanguageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun ContainerViewModel.loadContainerMerge() {
    // The cast throws unless the state is already a CategoryDataState, and the reset happens
    // before the flow is collected.
    uiState.update { currentState -> CategoryDataState.copy(currentState as CategoryDataState, null, true, false, 0, false, null, null, 251) }
    (assetByLanguage as AssetByLanguageUseCase)
        .getAssetByLanguage(query, currentQuery)
        .collect(ContainerMergeCollector(this))
}

/** The block ContainerLoadLauncher launches for a RECOMMENDATIONS view-all. */
fun ContainerViewModel.containerMergeLoader(): suspend CoroutineScope.() -> Unit = { loadContainerMerge() }
