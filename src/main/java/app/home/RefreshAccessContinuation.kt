package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun MainViewModel.refreshAccess() {
    tnHelper.launchSuspend {
        if (packageTypeState.value.isFree || !authStateFlow.value.isLoggedIn() ) {
            // This runs in a separate coroutine, so the onboarding update and padding don't wait
            // for it.
            viewModelScope.launch { dooPlayLogger.plsLoggingCheck() }
        }
        updateOnboardingState()
        // Top padding appears one second after the onboarding update.
        delay(1000)
        screenState.update { it.copy(shouldAddTopPadding = true) }
    }
}
