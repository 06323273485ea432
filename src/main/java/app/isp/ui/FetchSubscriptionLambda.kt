/*
 * Coroutine block that fetches the active subscription and records the outcome in the view model's
 * state flow. On success it stores the first returned subscription (null if the list is empty),
 * starts the grace-period check for that same subscription and clears isLoading. On failure it
 * nulls the subscription, clears isLoading and logs the error.
 */
package app.isp.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class FetchSubscriptionLambda(
    private val viewModel: IspViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionRepository.subscriptionRepository.getActiveSubscription()
            .onSuccess { response ->
                viewModel.stateFlow.update {
                    it.copy(
                        subscription = response.subscriptions
                            .firstOrNull(),
                    )
                }
                val subscriptionResponse = response.subscriptions
                    .firstOrNull()
                // Launched in viewModelScope without waiting for it, so isLoading is cleared below
                // no matter when the grace status is written.
                viewModel.viewModelScope.launch(
                    block = GracePeriodUpdateLambda(subscriptionResponse, viewModel),
                )
                viewModel.stateFlow.update {
                    it.copy(isLoading = false)
                }
            }.onFailure { e
                ->
                viewModel.stateFlow.update {
                    it.copy(
                        subscription = null,
                        isLoading = false,
                    )
                }
                Timber.d(e)
            }
    }
}
