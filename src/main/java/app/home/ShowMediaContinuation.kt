/*
 * Asks the playback repository whether the show may play for the given ISP. When it may and
 * consent media is pending, this opens the player and hides the consent dialog.
 */
package app.home

import app.navigation2.OpenPlayerEffect
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun showMedia(viewModel: HomeViewModel, isp: String) {
    viewModel.playbackRepository.fetchShow(isp)
        .onSuccess { allowed ->
            if (allowed) {
                val media = viewModel.screenState.value.tempMediaForConsent
                // With no pending media nothing happens, even when playback is allowed.
                media?.let {
                    val effect = OpenPlayerEffect(it)
                    viewModel.sendEffect(effect)
                    viewModel.screenState.update { state ->
                        state.copy(showConsentUserDialog = false)
                    }
                }
            }
        }
        .onFailure { e ->
            Timber.d(e)
        }
}
