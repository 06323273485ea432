/*
 * Asks the rating controller to fetch the entry keyed by the current account's id.
 */
package app.home

class FetchSubscriptionState(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val accountId = viewModel.accountState.value.account.id

        viewModel.contentRatingController.fetchByKey(accountId)
    }
}
