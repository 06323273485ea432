package app.content

import app.flow.FlowEmitter
import app.library.ContentRepository

class ContentPageEmitter(private val source: ContentRepository, private val category: String, private val start: Int, private val pageSize: Int) : FlowEmitter {
  override suspend fun invoke(collectorWrapper: CollectorWrapper) {
    // The repository's page result is emitted once per invocation, without mapping.
    source.loadPage(category, start, pageSize).run {
      collectorWrapper.emit(this)
    }
  }
}
