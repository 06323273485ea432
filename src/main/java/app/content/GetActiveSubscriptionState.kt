package app.content

import app.library.ContentRepository
import app.flow.FlowEmitter

class GetActiveSubscriptionState(private val contentRepository: ContentRepository, private val providerId: String) : FlowEmitter {
  override suspend fun invoke(collectorWrapper: CollectorWrapper) {
    // The subscriptionState result is emitted once per invocation, without mapping.
    contentRepository.subscriptionState(providerId).run {
      collectorWrapper.emit(this)
    }
  }
}
