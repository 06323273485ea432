/*
 * Uses kind to pick one of two jobs: with kind 0 it is a composable body showing LabelText for the
 * series and season, and otherwise it adds that season's episode query to a URLBuilder.
 */
package app.compose

import androidx.compose.runtime.Composer
import app.ui.components.LabelText
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import ui.invokeComposable

internal class ComposeQueryLambda(
    private val seriesId: String,
    private val seasonId: String,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Nothing changed and the composer may skip: jump over this group.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer, 1) { LabelText(seriesId, seasonId) }
                }
            }
            else -> {
                val url = p1 as URLBuilder
                url.appendPathSegments("videos")
                // The query needs all three terms: episode type, this series and this season.
                url.parameters.append(
                    "q",
                    "+1001assettypeinternal:episode +1001seriesid:$seriesId +1001seasonid:$seasonId"
                )
                url.parameters.append("limit", "1000")
            }
        }
    }

}
