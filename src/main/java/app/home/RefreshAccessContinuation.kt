package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun HomeViewModel.refreshAccess() {
    viewModelScope.launch {
        updateOnboardingState()
        // The splash counts as complete one second after the onboarding update.
        delay(1000)
        screenState.update { MainActivityState.`copy$default`(it, null, null, null, false, null, null, false, true, false, 767) }
    }
}
