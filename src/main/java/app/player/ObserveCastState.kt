/*
 * Forwards each UI state emission from the view model to the cast delegate as a player state.
 */
package app.player

import mobile.feature.player.brightcove.PlayerActivity

private suspend fun observeCastState(activity: PlayerActivity) {
    activity.viewModel.uiState.collect { state ->
        activity.castDelegate.setPlayerState(
            when {
                // Branch order matters: an error outranks ended, and a state that is neither ready
                // nor in error reads as LOADING even if it has ended.
                !state.isPlayerReady && !state.isError -> mobile.androidlibraries.kformats.core.model.PlayerState.LOADING
                state.isError -> mobile.androidlibraries.kformats.core.model.PlayerState.ERROR
                state.isVideoEnded -> mobile.androidlibraries.kformats.core.model.PlayerState.ENDED
                else -> mobile.androidlibraries.kformats.core.model.PlayerState.READY
            },
        )
    }
}
