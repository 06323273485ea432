package analytics

import app.tracking.Tracker

/** What [app.tracking.EventBus.configure] builds the tracker group from. */
class AnalyticsConfig {
    var properties: Map<String, Any?> = emptyMap()
    val plugins: ArrayList<Tracker> = ArrayList()
}
