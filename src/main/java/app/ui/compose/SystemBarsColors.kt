package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import app.ui.theme.StatusBarColorAction
import app.ui.theme.SystemBarsComposable
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Colors the status and navigation bars after every successful composition. Dark icons are used
 * when the navigation bar color is lighter than luminanceThreshold and the bar's flag is set.
 * With transparent the window is laid out edge to edge instead, under a colored navigation bar
 * (SystemBarsComposable).
 */
@Composable
fun SystemBarsColors(
    systemUiController: SystemUiController = rememberSystemUiController(),
    statusBarColor: Color,
    navigationBarColor: Color,
    useDarkStatusIcons: Boolean = true,
    useDarkNavIcons: Boolean = true,
    luminanceThreshold: Float = 0.5f,
    transparent: Boolean = false,
) {
    if (transparent) {
        SystemBarsComposable(systemUiController, navigationBarColor, luminanceThreshold)
        return
    }
    SideEffect(
        StatusBarColorAction(
            systemUiController,
            statusBarColor,
            navigationBarColor,
            luminanceThreshold,
            useDarkStatusIcons,
            useDarkNavIcons,
        ),
    )
}
