/*
 * Resets the container UI state, then pulls one page of assets for query with the given limit and
 * hands each emission to ContainerAssetsCollector.
 */
package app.browse

import app.content.ContentPageEmitter
import app.content.ContentQueryAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

internal suspend fun ContainerViewModel.loadUrlPath(page: Int, limit: Int): Unit {
    uiState.update { currentState -> CategoryDataState.copy(currentState as CategoryDataState, null, true, false, 0, false, null, null, 251) }
    // The flow is cold: ContentPageEmitter runs only when collect starts, so the state reset above
    // is applied before any result arrives.
    flow(
        ContentPageEmitter(contentQuery as ContentQueryAdapter, query, page, limit, null),
    ).collect(ContainerAssetsCollector(this))
}

/** The block ContainerViewModel.loadPage launches for one page. */
fun ContainerViewModel.urlPathLoader(page: Int, limit: Int): suspend CoroutineScope.() -> Unit = { loadUrlPath(page, limit) }
