package app.tracking

/**
 * One analytics event: a name, its properties and an optional error. Callers fill it in the setup
 * lambda given to [EventBus.trackEvent]; [build] adds the group's common properties.
 */
class AnalyticsEvent(var name: String = "") {
    private val properties: MutableMap<String, Any?> = LinkedHashMap()
    var error: Throwable? = null

    fun properties(): MutableMap<String, Any?> = properties

    fun put(key: String, value: Any?) {
        properties[key] = value
    }

    operator fun set(key: String, value: Any?) = put(key, value)

    /** A new event holding [common] first, then this event's own properties over them. */
    fun build(common: Map<String, Any?>): AnalyticsEvent {
        val event = AnalyticsEvent(name)
        event.properties.putAll(common)
        event.properties.putAll(properties)
        event.error = error
        return event
    }
}
