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
            primary = Color(colors.getAccent().toULong()),
            primaryVariant = Color(colors.getAccent().toULong()),
            secondary = Color(colors.getAccent().toULong()),
            secondaryVariant = Color(colors.getAccent().toULong()),
            background = Color(colors.getBackground().toULong()),
            surface = Color(colors.getBackground().toULong()),
            error = Color(colors.getError().toULong()),
            onPrimary = Color(colors.getColorOnAccent().toULong()),
            onSecondary = Color(colors.getColorOnAccent().toULong()),
            onBackground = Color(colors.getColorOnBackground().toULong()),
            onSurface = Color(colors.getColorOnBackground().toULong()),
            onError = Color(colors.getColorOnBackground().toULong()),
            isLight = false
        ),
        typography = page.getTypography(),
        content = content
    )
}
