/*
 * Serves as a flow body that reads the subscription state for one fixed provider id and emits the
 * repository result once, failures included.
 */
package app.content

import app.library.ContentRepository
import kotlinx.coroutines.flow.FlowCollector

class GetActiveSubscriptionState(private val contentRepository: ContentRepository, private val providerId: String) : suspend (FlowCollector<Result<*>>) -> Unit {
  override suspend fun invoke(collectorWrapper: FlowCollector<Result<*>>) {
    contentRepository.subscriptionState(providerId).run {
      collectorWrapper.emit(this)
    }
  }
}
