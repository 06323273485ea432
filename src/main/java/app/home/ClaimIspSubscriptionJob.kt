package app.home

/**
 * The ISP claim (ClaimIspSubscription): opens the subscription flow (the main navigation's
 * startSubscriptionFlowEffect, errorEvents), whose plans, set up with the eligible ISP state, offer
 * the ISP's package; their continue checks the user's eligibility with the middleware again and
 * reads the account's active subscription.
 */
class ClaimIspSubscriptionJob(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        viewModel.errorEventChannel.send(ClaimIspSubscription)
    }
}
