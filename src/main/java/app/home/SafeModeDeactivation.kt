/*
 * Turns safe mode off and clears its loading flag in one state update.
 */
package app.home

import kotlinx.coroutines.flow.update

class SafeModeDeactivation(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        viewModel.safeModeState.update { it.copy(activateSafeMode = false, isLoading = false) }
    }
}
