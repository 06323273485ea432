package app.content

import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches by [id] and [tag] and emits the repository's result.
 */
class FetchEmitAlt(
    private val source: ContentStatusAdapter,
    private val id: String,
    private val count: Int,
    private val tag: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<List<Episode>>>) {
        val repo = source.contentRepository
        // Episodes here come from fetchStatus; its Result is emitted once, failures included.
        val result = repo.fetchStatus(id, tag)
        collector.emit(result)
    }
}
