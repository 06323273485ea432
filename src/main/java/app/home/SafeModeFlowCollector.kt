/*
 * For any Boolean received, resets ISP activation and refreshes safe mode with the inverted
 * current flag. It then launches device, subscription and grace period reloads and forwards Unit
 * downstream.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch

// Reloads session data on every emission, then signals the downstream collector with Unit.
class SafeModeFlowCollector(
    private val upstream: FlowCollector<Unit>,
    private val viewModel: HomeViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(viewModel) {
            resetIspActivation()
            viewModelScope.launch {
                deviceInfo(viewModel)
            }
            refreshSafeMode(!safeModeState.value.activateSafeMode)

            subscriptionRepository.fetchActiveSubscription()
            viewModelScope.launch {
                activeSubscription(viewModel)
            }

            // Taken once here, so the grace check compares expiry against emission time, not
            // coroutine start.
            val now = LocalDateTime.now(ZoneId.systemDefault())
            viewModelScope.launch {
                gracePeriod(viewModel, now)
            }
        }
        // Runs without waiting for the launched coroutines to finish.
        upstream.emit(Unit)
    }
}
