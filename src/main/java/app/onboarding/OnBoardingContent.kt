/*
 * Renders one onboarding route, chosen by variant. Variant 0 shows the pager-based onboarding
 * screen backed by a Hilt view model, and any other value shows the subscription screen with the
 * same complete and skip callbacks. In variant 0, screen events go through OnBoardingEventHandler
 * into the view model's channel. A LaunchedEffect then collects the view model's event flow and
 * routes each event to onComplete or onSkip.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.di.ActionDispatcher
import app.subscription.SubscriptionScreen
import app.ui.compose.SystemBarsColors

class OnBoardingContent(
    private val onComplete: () -> Unit,
    private val onSkip: () -> Unit,
    private val variant: Int
) {
    @Composable
    fun render(it: NavBackStackEntry) {
        when (variant) {
            0 -> {
                val viewModel: OnBoardingViewModel = hiltViewModel()
                val state by viewModel.uiState.collectAsState()

                val onEvent: (OnBoardingEvent) -> Unit = OnBoardingEventHandler(viewModel)

                // Forwards the view model's events to the completion and skip callbacks
                LaunchedEffect(viewModel.eventFlow) {
                    // The effect is keyed on the flow instance, so collection restarts only when a
                    // different flow object is supplied.
                    viewModel.eventFlow.collect(StateCollector(onComplete, onSkip, 0))
                }

                // Status and navigation bar share the same color
                SystemBarsColors(statusBarColor = Color.Black, navigationBarColor = Color.Black)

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
