/*
 * Requests an activation link for the subscription's ISP name and, on success, sends it to the ISP
 * effect channel; a failure sends nothing.
 */
package app.home

import app1001.common.domain.model.isp.ISPActivationEffect

class IspActivation(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {

        val subscription = viewModel.subscriptionState.value
        val ispName = subscription.paymentMethod?.ispName.orEmpty()

        viewModel.ispSubscriptionRepository.fetchActivationLink(ispName)
            .onSuccess { actionLink ->
                viewModel.ispEventChannel.send(ISPActivationEffect.OnActivateViaIsp(actionLink))
            }
    }
}
