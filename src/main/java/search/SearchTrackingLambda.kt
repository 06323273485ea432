package search

import app.tracking.AnalyticsEvent

/**
 * The search screen's analytics events. Kind 0, "search.value": the query and the current
 * language; any other kind, "search_performed": the query and the number of results.
 */
class SearchTrackingLambda(
    private val kind: Int,
    private val query: String,
    private val second: Any?,
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        when (kind) {
            0 -> {
                event.name = "search.value"
                event.put("searchQuery", query)
                event.put("currentLanguage", second)
            }
            else -> {
                event.name = "search_performed"
                event.put("query_text", query)
                // The count is sent as a string.
                event.put("result_count", second.toString())
            }
        }
    }
}
