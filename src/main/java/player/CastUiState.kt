package player

import com.google.android.gms.cast.framework.CastSession

/** Everything the cast controls show: the current session, the connection and the playback. */
data class CastUiState(
    val session: CastSession? = null,
    val connectionState: ConnectionState = ConnectionState.UNKNOWN,
    val playback: PlaybackState = PlaybackState(),
)
