package app.onboarding

import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries out the onboarding's actions for its host: the default action completes the onboarding,
 * the alternative one skips it.
 */
class StateCollector(
    private val onComplete: () -> Unit,
    private val onSkip: () -> Unit,
    private val kind: Int,
) : FlowCollector<OnBoardingAction> {
    override suspend fun emit(value: OnBoardingAction) {
        when (value) {
            DefaultEventAction -> onComplete()
            AltEventAction -> onSkip()
        }
    }
}
