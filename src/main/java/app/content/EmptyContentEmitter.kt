package app.content

import kotlinx.coroutines.flow.FlowCollector
import app.library.ContentRepository

class EmptyContentEmitter(private val source: ContentRepository) : suspend (FlowCollector<Result<*>>) -> Unit {
  /**
   * Each invocation emits one failure, so collectors never receive a success.
   */
  override suspend fun invoke(collectorWrapper: FlowCollector<Result<*>>) {
    // Not implemented by the repository: always a failure
    collectorWrapper.emit(Result.failure<Unit>(NotImplementedError()))
  }
}
