package app.video

import com.brightcove.player.model.Video

/**
 * Status of the player's current video: loading, loaded (ready to play), or one of the errors the
 * player screen tells apart.
 */
sealed interface VideoState {
    data object Loading : VideoState

    data class Loaded(val video: Video) : VideoState
}

/**
 * Why the current video cannot play (or has ended).
 */
sealed interface ErrorState : VideoState

data object GenericErrorType : ErrorState

data object DrmErrorType : ErrorState

data object GeoblockError : ErrorState

data object OfflineError : ErrorState

data object LiveStreamError : ErrorState

data object LiveWindowErrorType : ErrorState

data object PlaybackEnded : ErrorState

object VideoStates {
    /** The error a fresh player state shows when it is asked for one. */
    @JvmField
    val DEFAULT: ErrorState = GenericErrorType
}
