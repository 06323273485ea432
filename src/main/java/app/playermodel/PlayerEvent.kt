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
