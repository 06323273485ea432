package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.localization.Localization2

/** The localization (layout direction and strings) of the loaded configuration. */
val LocalLocalization = staticCompositionLocalOf { Localization2.DEFAULT }

/**
 * Provides [localization] to [content], with the layout direction it names (right-to-left for
 * Arabic).
 */
@Composable
fun LocalizationProvider(localization: Localization2, content: @Composable () -> Unit) {
    val direction = if (localization.layoutDirection.name == "RTL") LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(
        LocalLocalization provides localization,
        LocalLayoutDirection provides direction,
        content = content,
    )
}
