/*
 * Shows loading, checks sport access through the ISP repository, and sets the activation state
 * from the answer.
 */
package app.home

import app.tracking.EventBus
import app1001.common.domain.model.isp.ISPActivationEffect
import kotlinx.coroutines.flow.update

// TOD activation
class TodActivationUpdate(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        viewModel.ispActivationState.update { it.copy(isIspLoading = false, isLoading = true) }

        // Check Sport access
        viewModel.ispSubscriptionRepository.fetchDefault()
            .onSuccess { hasAccess ->
                if (hasAccess) {
                    // Granted access is tracked and announced on the effect channel before loading
                    // ends.
                    EventBus.trackers.sendEvent("tod_sport_access_unlock")

                    viewModel.ispEventChannel.send(ISPActivationEffect.OnTodActivationSuccess)
                }

                // Loading ends either way, and a denied check is flagged as a TOD error.
                viewModel.ispActivationState.update {
                    it.copy(isIspLoading = false, isLoading = false, isTodError = !hasAccess)
                }
            }
            .onFailure { viewModel.ispActivationState.update { it.copy(isLoading = false, isTodError = true) } }
    }
}
