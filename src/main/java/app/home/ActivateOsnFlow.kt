package app.home

import app1001.common.domain.model.isp.ISPActivationEffect
import kotlinx.coroutines.flow.update

/**
 * OSN activation (ActivateOsnClicked), as TodActivationUpdate is TOD's: the partner's access for the
 * user's package is asked for, and with access the activation effect opens the partner's URL.
 */
class ActivateOsnFlow(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        viewModel.ispActivationState.update { it.copy(isLoading = true) }
        viewModel.ispSubscriptionRepository.fetchOsnAccess().onSuccess { hasAccess ->
            if (hasAccess) viewModel.ispEventChannel.send(ISPActivationEffect.OnOsnActivationSuccess)
        }
        viewModel.ispActivationState.update { it.copy(isLoading = false) }
    }
}
