package app.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose.getAppColors
import app.ui.theme.MutableColorScheme

/** The TV guide's and player panels' colours, from the current theme. */
object AppTheme {
    val colors: GuideColors
        @Composable
        @ReadOnlyComposable
        get() = GuideColors(getAppColors())
}

/** The theme's colours under the guide's names: its content background, the panels' background and the accent. */
class GuideColors(scheme: MutableColorScheme) {
    val contentBackground = Color(scheme.getBackground().toULong())
    val panelBackground = Color(scheme.getAlternativeBackground().toULong())
    val accent = Color(scheme.getAccent().toULong())
}

/** The TV guide's sizes. */
object Dimens {
    val ChannelTabsHeight = 64.dp
}
