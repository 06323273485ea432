/*
 * Records, in a viewModelScope coroutine, that the user has seen onboarding.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.onboardingShown() {
    viewModelScope.launch { onboardingRepository.setUserOnboardingShown() }
}
