package app.brightcove

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.compose.getAppColors
import app.ui.theme.AppColors
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import ui.invokeComposable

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
        // The text styles are the theme's body styles (small 12 sp, medium 14 sp, large 16 sp);
        // the text colour is the palette's colour on the background.
        invokeComposable(composer, wrapper or 1) {
            val textColor = getAppColors().getColorOnBackground()
            val typography = MaterialTheme.typography
            when (kind) {
                // Kinds 2, 3 and 7 pass only contentId, so color, size and style keep Text's defaults.
                2, 3, 7 -> Text(contentId)

                // The explicit fontSize takes precedence over the size in style.
                4 -> Text(contentId, color = Color(textColor.toULong()), fontSize = 12.sp, style = typography.bodySmall)

                // maxLines 1 with softWrap false keeps the text to a single line.
                5 -> Text(
                    contentId, color = Color(textColor.toULong()), fontSize = 14.sp, overflow = TextOverflow.Ellipsis,
                    softWrap = false, maxLines = 1, style = typography.bodyMedium
                )

                // Same as kind 5, but with small style at 12.sp and the muted (half alpha) text color.
                6 -> Text(
                    contentId, color = Color(AppColors.withAlpha50(textColor).toULong()), fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = typography.bodySmall
                )

                // Any other kind uses the large style at 16.sp with the highlighted (80% alpha) text color.
                else -> Text(
                    contentId, color = Color(AppColors.withAlpha80(textColor).toULong()), fontSize = 16.sp,
                    style = typography.bodyLarge
                )
            }
        }
    }
}
