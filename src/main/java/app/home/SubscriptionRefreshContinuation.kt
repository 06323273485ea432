/*
 * Within one coroutine, loads the app configuration first and then updates the onboarding state.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.subscriptionRefresh() {
    viewModelScope.launch {
        loadAppConfiguration()
        updateOnboardingState()
    }
}
