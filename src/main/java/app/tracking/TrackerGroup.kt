/*
 * Sends analytics events to a list of trackers, starting those that ask to start when the group is
 * built. Each event gets the group's properties; trackEvent also reports an event's error to
 * Sentry.
 */
package app.tracking

import io.sentry.Sentry

class TrackerGroup internal constructor(trackers: ArrayList<Tracker>, properties: Map<String, Any?>) :
    EventBus {

    private val trackers: List<Tracker>
    private val properties: Map<String, Any?>

    init {
        this.trackers = trackers
        this.properties = properties
        for (tracker in trackers) {
            if (tracker.shouldStart()) {
                tracker.start()
            }
        }
    }

    override fun sendEvent(name: String) {
        val event: AnalyticsEvent = AnalyticsEvent(name).build(properties)
        for (tracker in trackers) {
            // An event with an empty name is sent to no tracker.
            if (event.name.isNotEmpty()) {
                tracker.track(event)
                tracker.dispatch(2)
            }
        }
    }

    override fun trackEvent(setup: (AnalyticsEvent) -> Any?) {
        val builder = AnalyticsEvent()
        setup(builder)
        val event = builder.build(properties)
        for (tracker in trackers) {
            if (event.name.isNotEmpty()) {
                tracker.track(event)
                tracker.dispatch(2)
                val error = event.error
                // This runs inside the loop, so one error is captured once for each tracker.
                if (error != null) {
                    Sentry.captureException(error)
                }
            }
        }
    }
}
