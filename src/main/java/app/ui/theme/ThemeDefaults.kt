package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.compose.SystemBarsColors

object ThemeDefaults {

    /**
     * Fields not listed here keep the constructor's defaults (mask bits 64, 256 ... 8192).
     */
    val DefaultColors = MutableColorScheme(
        AppColors.colorOnBackground,
        AppColors.background,
        AppColors.colorOnAccent,
        AppColors.alternativeBackground,
        AppColors.overlay,
        AppColors.accent,
        0L,
        AppColors.error,
        0L, 0L, 0L, 0L, 0L, 0L,
        16192
    )


    /**
     * Typography is provided outside the colors, so both are in place before ThemeContentLambda
     * runs.
     */
    @Composable
    fun PageThemeScaffold(
        colors: MutableColorScheme = DefaultColors,

        typography: TypographyState = AppTheme.typographyState,
        content: @Composable () -> Unit
    ) {
        // Transparent status bar; the navigation bar takes the surface color
        SystemBarsColors(statusBarColor = Color.Transparent, navigationBarColor = Color(colors.getAlternativeBackground().toULong()))

        // Content Provider
        val themedContent: @Composable () -> Unit = {
            ProvidePageColors(colors = colors) {
                ThemeContentLambda(
                    colors = colors,
                    page = typography,
                    content = content
                )
            }
        }
        // AppTheme is Java: the composable lambda is handed on as the Function2 it compiles to.
        @Suppress("UNCHECKED_CAST")
        AppTheme.ProvideTheme(typography, themedContent as Function2<Composer, Int, Unit>, currentComposer, 0)
    }

    /**
     * remember has no keys, so a different colors argument on a later recomposition does not
     * replace the first copy.
     */
    @Composable
    fun ProvidePageColors(colors: MutableColorScheme, content: @Composable () -> Unit) {
        // The copy is made once and kept for the lifetime of this composition
        val rememberedColors = remember {
            // Copies every field, including those DefaultColors leaves at their defaults.
            MutableColorScheme(
                colors.getColorOnBackground(),
                colors.getBackground(),
                colors.getColorOnAccent(),
                colors.getAlternativeBackground(),
                colors.getOverlay(),
                colors.getAccent(),
                colors.getPrimary(),
                colors.getError(),
                colors.getDialogBackground(),
                colors.getDialogBackgroundVariant(),
                colors.getErrorVariant(),
                0L,
                colors.getCustomColor1(),
                colors.getCustomColor2(),
                2048
            )
        }
        // Descendants read this remembered copy through ShapeTokens.smallShape, not the instance passed
        // in.
        CompositionLocalProvider(ShapeTokens.smallShape provides rememberedColors, content = content)
    }
}
