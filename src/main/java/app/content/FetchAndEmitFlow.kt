package app.content

import app1001.common.domain.model.Show
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the show for [queryId] and emits the repository's result.
 */
class FetchAndEmitFlow(
    private val source: ShowFlowProvider,
    private val queryId: String,
) : suspend (FlowCollector<Result<Show>>) -> Unit {
    /**
     * Emits exactly one value per call: the repository's Result, failures included, with no
     * catching or retrying.
     */
    override suspend operator fun invoke(collector: FlowCollector<Result<Show>>) {
        val repo = source.contentRepository
        val result = repo.fetchShow(queryId)
        collector.emit(result)
    }
}
