package app.domain

/**
 * Device-side store of the analytics session's values (SessionPreferences).
 */
interface SessionStorage
