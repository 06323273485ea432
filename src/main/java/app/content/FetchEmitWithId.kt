package app.content

import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches episodes by [id] and [tag] and emits the repository's result.
 */
class FetchEmitWithId(
    private val source: StateCollector2,
    private val id: String,
    private val count: Int,
    private val tag: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<List<Episode>>>) {
        val repo = source.contentRepository
        // Emits the repository's Result once, failures included, without catching or retrying.
        val result = repo.fetchEpisodes(id, tag)
        collector.emit(result)
    }
}
