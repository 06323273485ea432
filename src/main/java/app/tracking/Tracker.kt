package app.tracking

/** One analytics destination held by a [TrackerGroup]. */
interface Tracker {
    fun shouldStart(): Boolean

    fun start()

    fun track(event: AnalyticsEvent)

    fun dispatch(mode: Int)
}
