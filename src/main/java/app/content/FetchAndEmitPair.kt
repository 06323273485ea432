package app.content

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches by [id] and [tag] and emits the repository's result.
 */
class FetchAndEmitPair(
    private val source: GetEligibilityState,
    private val id: String,
    private val tag: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Season>>) {
        val repo = source.contentRepository
        // Emits exactly one value per call: the repository's Result, failures included, unchanged.
        val result = repo.fetchSeason(id, tag)
        collector.emit(result)
    }
}
