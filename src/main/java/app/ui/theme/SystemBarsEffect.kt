package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import app.ui.compose.SystemBarsColors

/**
 * Every argument is forwarded to SystemBarsColors by name. Named arguments keep the two same-typed colors and
 * the two icon flags from being swapped.
 */
@Composable
fun SystemBarsEffect(
    systemUiController: SystemUiController,
    statusBarColor: Color,
    navigationBarColor: Color,
    useDarkStatusIcons: Boolean,
    useDarkNavIcons: Boolean,
    luminanceThreshold: Float,
    transparent: Boolean
) {
    SystemBarsColors(
        systemUiController = systemUiController,
        statusBarColor = statusBarColor,
        navigationBarColor = navigationBarColor,
        useDarkStatusIcons = useDarkStatusIcons,
        useDarkNavIcons = useDarkNavIcons,
        luminanceThreshold = luminanceThreshold,
        transparent = transparent,
    )
}
