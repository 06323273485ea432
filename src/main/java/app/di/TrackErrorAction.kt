package app.di

import app.tracking.AnalyticsEvent

/** Fills an analytics event with an error that a flow or request ended with (kinds 0 and 1 are two callers). */
class TrackErrorAction(private val exception: Exception, private val kind: Int) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        event.error = exception
    }
}
