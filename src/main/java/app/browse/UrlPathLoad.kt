package app.browse

import app.content.ContentPageEmitter
import app.content.ContentQueryAdapter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

/**
 * The loading flag is raised first, and then results for query at this page and limit are
 * collected.
 */
internal suspend fun ContainerViewModel.loadUrlPath(page: Int, limit: Int): Unit {
    _uiState.update { currentState -> currentState.copy(isLoading = true) }
    flow(
        ContentPageEmitter(assetsRepository as ContentQueryAdapter, query, page, limit, null),
    ).collect(UrlPathCollector(this))
}
