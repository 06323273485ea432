package app.onboarding

import androidx.compose.runtime.Composable

/**
 * The variants of [OnBoardingContent] other than 0, which nothing in the tree creates: the
 * subscription screen with the two callbacks.
 */
class OnBoardingContentInternals(
    private val onComplete: () -> Unit,
    private val onSkip: () -> Unit,
    private val variant: Int
) {
    @Composable
    fun render() {
        SubscriptionScreen(onComplete, onSkip)
    }
}
