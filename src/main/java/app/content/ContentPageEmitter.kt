/*
 * Acts as a flow body that loads one page of a category from the adapter's content repository and
 * emits that result once, failures included.
 */
package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class ContentPageEmitter(private val source: ContentQueryAdapter, private val category: String, private val start: Int, private val pageSize: Int, completion: Continuation<*>?) : suspend (FlowCollector<Result<*>>) -> Unit {
  override suspend fun invoke(collectorWrapper: FlowCollector<Result<*>>) {
    source.contentRepository.loadPage(category, start, pageSize).run {
      collectorWrapper.emit(this)
    }
  }
}
