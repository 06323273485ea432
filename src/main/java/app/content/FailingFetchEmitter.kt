/*
 * Supplies a flow body for seasons that emits one failure carrying NotImplementedError, without
 * reading its source, id or count.
 */
package app.content

import app1001.common.domain.model.Season
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a failure: this fetch is not implemented.
 */
class FailingFetchEmitter(
    private val source: ContentSearchAdapter,
    private val id: String,
    private val count: Int,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Result<List<Season>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<List<Season>>>) {
        // Collectors receive a failed Result value rather than a thrown exception.
        collector.emit(Result.failure(NotImplementedError()))
    }
}
