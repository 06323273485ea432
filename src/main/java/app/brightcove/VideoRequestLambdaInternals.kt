package app.brightcove

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.color.ColorShades
import app.ui.theme.AppColors
import app.theme.ThemeUtils

/**
 * The text kinds (2-7) of VideoRequestLambda: nothing in the tree creates them.
 */
internal class VideoRequestLambdaInternals(
    private val contentId: String,
    private val kind: Int
) {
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
