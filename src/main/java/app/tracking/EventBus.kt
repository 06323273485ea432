package app.tracking

import analytics.AnalyticsConfig

/** Where the app sends its analytics events. */
interface EventBus {
    fun sendEvent(name: String)

    fun trackEvent(setup: (AnalyticsEvent) -> Any?)

    companion object {
        /** The group built by [configure]. */
        lateinit var trackers: EventBus

        /** Builds the tracker group from the config that [setup] fills, and makes it [trackers]. */
        fun configure(setup: (AnalyticsConfig) -> Any?) {
            val config = AnalyticsConfig()
            setup(config)
            trackers = TrackerGroup(ArrayList(config.plugins), config.properties)
        }
    }
}
