package app.content

import kotlinx.coroutines.flow.FlowCollector
import app.library.ContentRepository

class PlaylistEmitter(private val contentRepository: ContentRepository, private val queryType: String, private val start: Long, private val end: Long) : suspend (FlowCollector<Result<*>>) -> Unit {
  /**
   * Each invocation emits exactly one value, which is a NotImplementedError failure.
   */
  override suspend fun invoke(collectorWrapper: FlowCollector<Result<*>>) {
    // Not implemented by the repository: always a failure
    collectorWrapper.emit(Result.failure<Any>(NotImplementedError()))
  }
}
