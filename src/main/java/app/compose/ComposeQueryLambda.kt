package app.compose

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * One class serves two roles chosen by kind: 0 draws a label inside composition (that kind stands in
 * ComposeQueryLambdaInternals: nothing in the tree creates it), and any other value fills a URL builder.
 */
internal class ComposeQueryLambda(
    private val seriesId: String,
    private val seasonId: String,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            else -> {
                val url = p1 as URLBuilder
                url.appendPathSegments("videos")
                // The search needs episode type, series id and season id all together, so only
                // episodes of this season match.
                url.parameters.append(
                    "q",
                    "+1001assettypeinternal:episode +1001seriesid:$seriesId +1001seasonid:$seasonId"
                )
                url.parameters.append("limit", "1000")
            }
        }
    }

}
