/*
 * Loads the active subscription into subscriptionState, falling back to a default Subscription
 * when the list is empty.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun activeSubscription(viewModel: HomeViewModel) {
    viewModel.subscriptionRepository.fetchActiveSubscription().onSuccess { response ->
        val subscription = response.firstOrNull() ?: Subscription()
        viewModel.subscriptionState.update { subscription }
        // Launched in viewModelScope, so this function does not wait for the grace period check.
        viewModel.viewModelScope.launch { GracePeriodCheck(viewModel)() }
    }
}
