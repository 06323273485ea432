package app.home

class SubmitRating(
    private val action: HomeAction,
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        val accountId = viewModel.accountState.value.account.id

        // action must be a SubmitRating2, or the cast throws ClassCastException.
        viewModel.contentRatingController.submitRating(accountId, (action as SubmitRating2).rating)
    }
}
