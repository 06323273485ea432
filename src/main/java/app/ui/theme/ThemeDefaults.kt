package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.j0

object ThemeDefaults {

    /**
     * Fields not listed here keep the constructor's defaults.
     */
    val DefaultColors = MutableColorScheme(
        onBackground = DefaultPalette.onBackground,
        background = DefaultPalette.background,
        onAccent = DefaultPalette.onAccent,
        surface = DefaultPalette.surface,
        accentSecondary = DefaultPalette.accentSecondary,
        accent = DefaultPalette.accent,
        error = DefaultPalette.error,
        disabled = DefaultPalette.disabled
    )


    /**
     * Typography is provided outside the colors, so both are in place before ThemeContentLambda
     * runs.
     */
    @Composable
    fun PageThemeScaffold(
        colors: MutableColorScheme = DefaultColors,

        typography: TypographyState = DefaultTypography,
        content: @Composable () -> Unit
    ) {
        // Transparent status bar; the navigation bar takes the surface color
        j0(statusBarColor = Color.Transparent, navigationBarColor = colors.surface)

        // Content Provider
        ProvideTypography(typography) {
            ProvidePageColors(colors = colors) {
                ThemeContentLambda(
                    colors = colors,
                    page = typography,
                    content = content
                )
            }
        }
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
                onBackground = colors.onBackground,
                background = colors.background,
                onAccent = colors.onAccent,
                surface = colors.surface,
                accentSecondary = colors.accentSecondary,
                accent = colors.accent,
                onAccentSecondary = colors.onAccentSecondary,
                error = colors.error,
                hover = colors.hover,
                pressed = colors.pressed,
                focus = colors.focus,
                link = colors.link,
                textSecondary = colors.textSecondary
            )
        }
        // Descendants read this remembered copy through LocalPageColors, not the instance passed
        // in.
        CompositionLocalProvider(LocalPageColors provides rememberedColors, content = content)
    }
}
