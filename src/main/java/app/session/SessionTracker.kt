package app.session

/**
 * Handed to HomeViewModel; the main screen calls none of its members.
 */
interface SessionTracker
