package app.playermodel

/**
 * What happens to the player that its view model handles (handleEvent) or hands the screen as a
 * one-off effect (postEvent).
 */
sealed interface PlayerEvent

/** The device went online ([isConnected]) or offline. */
data class ConnectionChanged(val isConnected: Boolean) : PlayerEvent

/** Try the current media again (the connection came back). */
data object ConnectionRetry : PlayerEvent

/** The ad's sound is switched off ([isMuted]) or on. */
data class MuteChanged(val isMuted: Boolean) : PlayerEvent

/** The player's way back: closes the track options when they show, else leaves the player. */
data class BackPressed(val activity: android.app.Activity) : PlayerEvent

/** The track options show ([visible]) or close. */
data class ControlsVisibilityChanged(val visible: Boolean) : PlayerEvent

/** A track is picked: an index of the audio, subtitle (-1: none) or quality tracks (-1: auto). */
data class TrackSelected(val audioTrack: Int? = null, val textTrack: Int? = null, val quality: Int? = null) : PlayerEvent

/** The media info over the video is closed (the state holds no such panel). */
class MediaInfoDismissed : PlayerEvent
