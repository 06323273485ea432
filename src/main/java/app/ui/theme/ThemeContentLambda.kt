package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Maps the page colors onto the theme's color set and applies the page typography.
 */
@Composable
internal fun ThemeContentLambda(
    colors: MutableColorScheme,
    page: TypographyState,
    content: @Composable () -> Unit
) {
    // Secondary, tertiary and link all reuse accent, and surface reuses background. isLight is
    // always false, so the page's other color fields never reach MaterialTheme.
    MaterialTheme(
        colors = Colors(
            primary = Color(colors.getAccent()),
            primaryVariant = Color(colors.getAccent()),
            secondary = Color(colors.getAccent()),
            secondaryVariant = Color(colors.getAccent()),
            background = Color(colors.getBackground()),
            surface = Color(colors.getBackground()),
            error = Color(colors.getError()),
            onPrimary = Color(colors.getColorOnAccent()),
            onSecondary = Color(colors.getColorOnAccent()),
            onBackground = Color(colors.getColorOnBackground()),
            onSurface = Color(colors.getColorOnBackground()),
            onError = Color(colors.getColorOnBackground()),
            isLight = false
        ),
        typography = page.getTypography(),
        content = content
    )
}
