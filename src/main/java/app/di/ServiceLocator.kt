package app.di

import app.tracking.EventBus

/** The app-wide services that the app's lambdas reach without injection: the analytics trackers. */
object ServiceLocator {
    fun tracker(): EventBus = EventBus.trackers
}
