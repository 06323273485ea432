package app.home

class ClearSubscriptionState(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val accountId = viewModel.accountState.value.account.id

        // This clears the entry stored under the account id read now.
        viewModel.contentRatingController.clearByKey(accountId)
    }
}
