/*
 * Sets the status and navigation bar colors through the system UI controller when invoked as a
 * no-argument function. A bar gets dark icons only if the navigation color is lighter than the
 * threshold and that bar's own flag is set.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Applies both system bar colors; the dark-icon choice for both bars follows the
 * navigation bar color's luminance.
 */
class StatusBarColorAction(
    private val systemUiController: SystemUiController,
    private val statusBarColor: Color,
    private val navigationBarColor: Color,
    private val luminanceThreshold: Float,
    private val useDarkStatusIcons: Boolean,
    private val useDarkNavIcons: Boolean

) : () -> Unit {
    override fun invoke() {
        // The status bar color never affects icons. With threshold 0.5, a white navigation color
        // (luminance 1.0) gives dark status icons only when useDarkStatusIcons is true, while a
        // black one (0.0) always gives light icons.
        systemUiController.setStatusBarColor(
            color = statusBarColor,
            darkIcons = (navigationBarColor.luminance() > luminanceThreshold) && useDarkStatusIcons
        )
        systemUiController.setNavigationBarColor(
            color = navigationBarColor,
            darkIcons = (navigationBarColor.luminance() > luminanceThreshold) && useDarkNavIcons,
            navigationBarContrastEnforced = false
        )
    }
}
