package app1001.common.player

/**
 * What the player shows about the connection: nothing while [Connected]; [Lost] when the network
 * is gone, [Reconnecting] when it went while a video was playing, which resumes when it is back.
 */
enum class ConnectivityState {
    Connected,
    Lost,
    Reconnecting,
}
