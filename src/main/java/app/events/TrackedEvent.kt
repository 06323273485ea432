package app.events

import app.tracking.AnalyticsEvent

/** Analytics events with no properties: INPUT_STARTED when the sign-in number's first character is typed. */
enum class TrackedEvent(private val eventName: String) : (AnalyticsEvent) -> Unit {
    INPUT_STARTED("input_started");

    override fun invoke(event: AnalyticsEvent) {
        event.name = eventName
    }
}
