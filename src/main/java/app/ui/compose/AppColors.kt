package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui.theme.MutableColorScheme
import app.ui.theme.ShapeTokens

/** The app's colors: the MutableColorScheme that ThemeDefaults.ProvidePageColors provides. */
@Composable
@ReadOnlyComposable
fun getAppColors(): MutableColorScheme = ShapeTokens.smallShape.current as MutableColorScheme

/**
 * The app's colors as the Kotlin screens read them (`appColors().accent` is a Color): the values of
 * the current [MutableColorScheme], and the names the screens give some of them.
 */
class ThemeColors(private val scheme: MutableColorScheme) {
    val accent get() = Color(scheme.getAccent().toULong())
    val primary get() = Color(scheme.getPrimary().toULong())
    val secondary get() = scheme.secondaryVariant.value as Color
    val background get() = Color(scheme.getBackground().toULong())
    val colorOnBackground get() = Color(scheme.getColorOnBackground().toULong())
    val colorOnAccent get() = Color(scheme.getColorOnAccent().toULong())
    val alternativeBackground get() = Color(scheme.getAlternativeBackground().toULong())
    val overlay get() = Color(scheme.getOverlay().toULong())
    val error get() = Color(scheme.getError().toULong())
    val dialogBackground get() = Color(scheme.getDialogBackground().toULong())

    val textPrimary: Color get() = scheme.textPrimary()
    val primaryText get() = textPrimary
    val textSecondary get() = colorOnBackground
    val secondaryText get() = textSecondary
    val content get() = colorOnBackground
    val surface: Color get() = scheme.surface()
    val highlight get() = accent
    val muted get() = Color(scheme.getDialogBackgroundVariant().toULong())
    val divider get() = dialogBackground
    val dividerColor get() = divider
}

/** The current theme colors (see [ThemeColors]). */
@Composable
@ReadOnlyComposable
fun themeColors() = ThemeColors(getAppColors())
