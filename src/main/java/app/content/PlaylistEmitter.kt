package app.content

import app.flow.FlowEmitter
import app.library.ContentRepository

class PlaylistEmitter(private val contentRepository: ContentRepository, private val queryType: String, private val start: Long, private val end: Long) : FlowEmitter {
  /**
   * Each invocation emits exactly one value, which is a NotImplementedError failure.
   */
  override suspend fun invoke(collectorWrapper: CollectorWrapper) {
    // Not implemented by the repository: always a failure
    collectorWrapper.emit(Result.failure<Any>(NotImplementedError()))
  }
}
