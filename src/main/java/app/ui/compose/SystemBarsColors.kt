package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import app.ui.theme.StatusBarColorAction
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Colors the status and navigation bars after every successful composition. Dark icons are used
 * when the navigation bar color is lighter than luminanceThreshold and the bar's flag is set.
 */
@Composable
fun SystemBarsColors(
    systemUiController: SystemUiController = rememberSystemUiController(),
    statusBarColor: Color,
    navigationBarColor: Color,
    useDarkStatusIcons: Boolean = true,
    useDarkNavIcons: Boolean = true,
    luminanceThreshold: Float = 0.5f,
) {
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
