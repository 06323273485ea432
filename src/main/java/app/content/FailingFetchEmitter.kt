package app.content

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a failure: this fetch is not implemented.
 */
class FailingFetchEmitter(
    private val source: ProgressUpdateJob,
    private val id: String,
    private val count: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<List<Season>>>) {
        // Always emits one failed Result, so collectors get an error rather than an empty flow.
        collector.emit(Result.failure(NotImplementedError()))
    }
}
