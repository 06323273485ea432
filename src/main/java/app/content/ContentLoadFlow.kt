/*
 * Holds a suspend block that a flow builder can run with a collector, and invoking it emits one
 * failed Result wrapping NotImplementedError.
 */
package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class ContentLoadFlow(
    private val source: ContentLookupUseCase,
    private val key: String,
    private val debug: Int,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Result<Any?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(Result.failure(NotImplementedError()))
    }
}
