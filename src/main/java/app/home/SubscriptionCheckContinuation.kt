/*
 * Reloads the subscription in a viewModelScope coroutine and ignores the result.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun HomeViewModel.subscriptionCheck() {
    viewModelScope.launch {
        subscriptionRepository.load()
    }
}
