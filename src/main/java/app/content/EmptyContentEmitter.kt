package app.content

import kotlinx.coroutines.flow.FlowCollector
import app.library.ContentRepository

class EmptyContentEmitter(private val source: ContentRepository) : suspend (FlowCollector<Result<*>>) -> Unit {
  /**
   * Each invocation emits the repository's channel list once, failures included.
   */
  override suspend fun invoke(collectorWrapper: FlowCollector<Result<*>>) {
    collectorWrapper.emit(source.fetchChannels())
  }
}
