package app.content

import kotlinx.coroutines.flow.FlowCollector
import app.library.ContentRepository

class PlaylistEmitter(private val contentRepository: ContentRepository, private val queryType: String, private val start: Long, private val end: Long) : suspend (FlowCollector<Result<*>>) -> Unit {
  /**
   * Each invocation emits exactly one value: the programmes of the channel [queryType] between
   * [start] and [end], failures included.
   */
  override suspend fun invoke(collectorWrapper: FlowCollector<Result<*>>) {
    collectorWrapper.emit(contentRepository.fetchPrograms(queryType, start, end))
  }
}
