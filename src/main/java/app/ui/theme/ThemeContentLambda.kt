package app.ui.theme

import androidx.compose.runtime.Composable
import app.navigation.ThemeNavigation
import app.lambdas.ThemeColors

/**
 * Maps the page colors onto the theme's color set and applies the page typography.
 */
@Composable
internal fun ThemeContentLambda(
    colors: MutableColorScheme,
    page: TypographyState,
    content: @Composable () -> Unit
) {
    // Secondary, tertiary and link all reuse accent, and surface reuses background. isDark is
    // always false, so the page's other color fields never reach ThemeNavigation.
    ThemeNavigation(
        colors = ThemeColors(
            accent = colors.accent,
            accentSecondary = colors.accent,
            accentTertiary = colors.accent,
            link = colors.accent,
            background = colors.background,
            surface = colors.background,
            error = colors.error,
            onAccent = colors.onAccent,
            onAccentSecondary = colors.onAccent,
            onBackground = colors.onBackground,
            onSurface = colors.onBackground,
            onSurfaceVariant = colors.onBackground,
            isDark = false
        ),
        typography = page.typography,
        content = content
    )
}
