package player

/** Player state of the cast receiver (Cast player states idle, playing, paused, buffering, loading). */
enum class PlaybackStatus { UNKNOWN, IDLE, PLAYING, PAUSED, BUFFERING, LOADING }
