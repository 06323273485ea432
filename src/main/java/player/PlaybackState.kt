package player

/** Playback on the cast receiver: media, player state, progress and duration in ms, ad and live flags. */
data class PlaybackState(
    val media: CastMedia = CastMedia.EMPTY,
    val status: PlaybackStatus = PlaybackStatus.UNKNOWN,
    val progress: Long = 0L,
    val duration: Long = 0L,
    val isPlayingAd: Boolean = false,
    val isLive: Boolean = false,
)
