package player

/** Cast connection state (Cast states 1 to 4: no device, not connected, connecting, connected). */
enum class ConnectionState { UNKNOWN, NO_DEVICE_AVAILABLE, NOT_CONNECTED, CONNECTING, CONNECTED }
