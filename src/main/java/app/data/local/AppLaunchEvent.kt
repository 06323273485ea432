package app.data.local

/**
 * Launch events logged once.
 */
enum class AppLaunchEvent {
    APP_START,
}
