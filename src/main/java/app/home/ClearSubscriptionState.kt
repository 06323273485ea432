package app.home

class ClearSubscriptionState(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val sessionId = viewModel.ratingPromptState.value.payload.first as String

        // This clears the entry stored under the rating session read now.
        viewModel.contentRatingController.clearByKey(sessionId)
    }
}
