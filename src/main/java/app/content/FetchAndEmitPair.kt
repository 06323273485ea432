package app.content

import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches by [id] and [tag] and emits the repository's result (the flow block of
 * SeasonFlowProvider.observeSeason).
 */
class FetchAndEmitPair(
    private val source: SeasonFlowProvider,
    private val id: String,
    private val tag: String,
) : suspend (FlowCollector<Result<List<Episode>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<List<Episode>>>) {
        val repo = source.contentRepository
        // Emits exactly one value per call: the repository's Result, failures included, unchanged.
        val result = repo.fetchSeason(id, tag)
        collector.emit(result)
    }
}
