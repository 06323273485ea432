package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.MutableColorScheme
import app.ui.theme.ShapeTokens

/** The app's colors: the MutableColorScheme that ThemeDefaults.ProvidePageColors provides. */
@Composable
@ReadOnlyComposable
fun getAppColors(): MutableColorScheme = ShapeTokens.smallShape.current as MutableColorScheme
