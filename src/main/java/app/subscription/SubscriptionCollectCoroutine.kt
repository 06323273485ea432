/*
 * A suspend function object that collects the view model's purchase flow into a CallbackCollector
 * built from the success, error and cancel callbacks.
 */
package app.subscription

import app.collectors.CallbackCollector
import kotlinx.coroutines.CoroutineScope

class SubscriptionCollectCoroutine(
  internal val viewModel: SubscriptionViewModel,
  internal val onSuccess: () -> Unit,
  internal val onError: () -> Unit,
  internal val onCancel: () -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.purchaseFlow.collect(CallbackCollector(onSuccess, 7, onError, onCancel))
  }
}
