package app.navigation.setup

import app.tracking.EventBus

/** The sign-in graph's analytics events, sent under their own names. */
enum class AuthEvent {
    SignInForSubscription,
    ProceedToSubscription,
}

/** The app's analytics group, as the sign-in graph calls it. */
internal fun eventTracker() = AuthEventTracker

internal object AuthEventTracker {
    fun track(event: AuthEvent) = EventBus.trackers.sendEvent(event.name)
}
