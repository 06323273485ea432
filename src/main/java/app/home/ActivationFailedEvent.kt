package app.home

/**
 * Sent on HomeViewModel's error events when access to premium content could not be activated.
 */
data object ActivationFailedEvent
