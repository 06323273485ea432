package app.content

import app.flow.FlowEmitter
import app.library.ContentRepository

class EmptyContentEmitter(private val source: ContentRepository) : FlowEmitter {
  /**
   * Each invocation emits one failure, so collectors never receive a success.
   */
  override suspend fun invoke(collectorWrapper: CollectorWrapper) {
    // Not implemented by the repository: always a failure
    collectorWrapper.emit(Result.failure<Unit>(NotImplementedError()))
  }
}
