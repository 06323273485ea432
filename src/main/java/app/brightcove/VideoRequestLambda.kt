package app.brightcove

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.color.ColorShades
import app.ui.theme.AppColors
import app.theme.ThemeUtils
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

    // Kinds 0 and 1 build request URLs; the other kinds render the text.
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        when (kind) {
            // Kinds 0 and 1 need two URLBuilders. Other kinds need a Composer and a Number, or the
            // casts throw.
            0, 1 -> buildUrl(p1 as URLBuilder, p2 as URLBuilder)
            else -> compose(p1 as Composer, (p2 as Number).toInt())
        }
    }

    fun compose(
        composer: Composer,
        wrapper: Int
    ) {
        // Skips only when the flags masked with 0b1011 equal 0b0010 and the composer allows
        // skipping.
        if (wrapper and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            // Kinds 2, 3 and 7 pass only contentId, so color, size and style keep Text's defaults.
            2, 3, 7 -> Text(
                contentId, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )

            4 -> {
                val style = ThemeUtils.typography(composer).small
                // The explicit fontSize takes precedence over the size in style.
                val fontSize = 12.sp
                val color = AppColors.colors(composer).textColor
                Text(
                    contentId, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 3072, 0, 65522
                )
            }

            // maxLines 1 with softWrap false keeps the text to a single line.
            5 -> {
                val style = ThemeUtils.typography(composer).medium
                val fontSize = 14.sp
                val color = AppColors.colors(composer).textColor
                Text(
                    contentId, null, color, fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                    composer, 3072, 3120, 55282
                )
            }

            // Same as kind 5, but with small style at 12.sp and the muted text color.
            6 -> {
                val style = ThemeUtils.typography(composer).small
                val fontSize = 12.sp
                val color = ColorShades.muted(AppColors.colors(composer).textColor)
                Text(
                    contentId, null, color, fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                    composer, 3072, 3120, 55282
                )
            }

            else -> {
                // Any other kind uses the large style at 16.sp with the highlighted text color.
                val style = ThemeUtils.typography(composer).large
                val fontSize = 16.sp
                val color = ColorShades.highlighted(AppColors.colors(composer).textColor)
                Text(
                    contentId, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 3072, 0, 65522
                )
            }
        }
    }
}
