package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlin.jvm.internal.j0

/**
 * Every argument is forwarded to j0 by name. Named arguments keep the two same-typed colors and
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
    j0(
        systemUiController = systemUiController,
        statusBarColor = statusBarColor,
        navigationBarColor = navigationBarColor,
        useDarkStatusIcons = useDarkStatusIcons,
        useDarkNavIcons = useDarkNavIcons,
        luminanceThreshold = luminanceThreshold,
        transparent = transparent,
    )
}
