package app.navigation2

/**
 * A one-off effect the main view model sends to open the player.
 */
interface PlayerEffect
