/*
 * Submits the rating carried by the event under the session id held first in the prompt payload.
 */
package app.home

class SubmitRating(
    private val action: MainEvent,
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        val sessionId = viewModel.ratingPromptState.value.payload.first as String

        viewModel.contentRatingController.submitRating(sessionId, (action as SubmitRating2).rating)
    }
}
