package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.ActionDispatcher
import l5.l_2
import p1.v_2

/**
 * Shows the onboarding flow for variant 0 and the subscription screen for any other variant.
 */
class OnBoardingContent(
    private val onComplete: () -> Unit,
    private val onSkip: () -> Unit,
    private val variant: Int
) {
    @Composable
    fun render(it: l_2) {
        // Only variant 0 creates a view model; other variants pass the callbacks straight through.
        when (variant) {
            0 -> {
                val viewModel: OnBoardingViewModel = viewModel()
                val state by viewModel.uiState.collectAsState()

                val onEvent: (OnBoardingEvent) -> Unit = OnBoardingEventHandler(viewModel)

                // Forwards the view model's events to the completion and skip callbacks
                rememberEffectWithKey(viewModel.eventFlow) {
                    // The collection suspends for as long as the effect is active and restarts if
                    // eventFlow changes.
                    viewModel.eventFlow.collect(StateCollector(onComplete, onSkip, 0))
                }

                // Status and navigation bar share the same color
                SystemBarsColor(statusBarColor = v_2.b, navigationBarColor = v_2.b)

                // Both dispatchers are rebuilt whenever onEvent changes; they differ only in their
                // numeric argument.
                OnBoardingScreen(
                    state = state,
                    onNext = remember(onEvent) { ActionDispatcher(onEvent, 18) },
                    onFinish = remember(onEvent) { ActionDispatcher(onEvent, 19) }
                )
            }
            else -> {
                SubscriptionScreen(onComplete, onSkip)
            }
        }
    }
}
