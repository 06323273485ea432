package app.home.container

import app.content.recommendationFlow
import app.library.SearchRepository
import app1001.common.domain.model.cms.Container
import content.ContainerContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Fetches one page of a row of the page from [offset] and hands the outcome to the row's state
 * (ContainerStateCollector): continue watching from the viewer's library as it changes, a
 * recommendation row through recommendationFlow, any other row from the catalogue by its query.
 */
class ContainerFetcher(
    private val viewModel: ContainerListViewModel,
    private val container: Container,
    private val offset: Int,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val library = viewModel.interactor.contentSource
        val collector = ContainerStateCollector(viewModel, container)
        when {
            // The row follows the viewer's stored playheads, as its view-all does (collectAssetLibrary).
            container.template.itemType is Container.ItemType.ContinueWatching ->
                (library.accountRepository as SearchRepository).profileState.map { it.userId.isNotEmpty() }
                    .flatMapLatest { library.observeContinueWatching(it) }
                    .map { Result.success(ContainerContent(it, it.size, false)) }
                    .catch { emit(Result.failure(it)) }
                    .collect(collector)
            container.recommendationId.isNotEmpty() -> viewModel.interactor.recommendationFlow(container).collect(collector)
            else -> collector.emit(viewModel.interactor.contentRepository.loadPage(container.query, offset, PAGE_SIZE))
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
