package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui.compose.ThemeColors
import app.ui.compose.themeColors

/** The current theme colors, read as `LocalAppColors.current` (the scheme in ShapeTokens.smallShape). */
object LocalAppColors {
    val current: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = themeColors()
}

@Composable
@ReadOnlyComposable
fun appColors() = themeColors()

/** [color] at half alpha (AppColors.withAlpha50). */
fun dim(color: Color) = Color(AppColors.withAlpha50(color.value.toLong()).toULong())

/** [color] at 80 percent alpha (AppColors.withAlpha80). */
fun highEmphasis(color: Color) = Color(AppColors.withAlpha80(color.value.toLong()).toULong())
