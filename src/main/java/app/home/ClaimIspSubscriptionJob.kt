package app.home

/**
 * The ISP claim (ClaimIspSubscription): opens the subscription flow (the main navigation's
 * startSubscriptionFlowEffect, errorEvents), whose plans, set up with the eligible ISP state, offer
 * the ISP's package and activate it through the middleware.
 */
class ClaimIspSubscriptionJob(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        viewModel.errorEventChannel.send(ClaimIspSubscription)
    }
}
