package app.brightcove

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

internal class VideoRequestLambda(
    private val contentId: String,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * The second builder is never read. Kind 0 searches with a query built around contentId, and
     * any other kind appends videos/{contentId}.
     */
    fun buildUrl(
        url: URLBuilder,
        ignored: URLBuilder
    ) {
        when (kind) {
            0 -> {
                url.appendPathSegments("videos")
                // contentId goes into the query as the series id. Up to 1000 results are requested
                // in one call.
                url.parameters.append("q", "+1001assettypeinternal:season +1001seriesid:$contentId")
                url.parameters.append("limit", "1000")
            }

            else -> url.appendPathSegments("videos", contentId)
        }
    }

    // Kinds 0 and 1 build request URLs; the text kinds stand in VideoRequestLambdaInternals:
    // nothing in the tree creates them.
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        buildUrl(p1 as URLBuilder, p2 as URLBuilder)
    }
}
