package app.ui.theme

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController
import androidx.core.view.WindowCompat

/**
 * Lays the window out edge to edge and applies the navigation bar color.
 */
class NavigationBarAction(
    private val window: Window,
    private val systemUiController: SystemUiController,
    private val navigationBarColor: Color,
    private val luminanceThreshold: Float

) : () -> Unit {
    /**
     * Only the navigation bar is colored here. It uses dark icons whenever its color's luminance
     * exceeds the threshold, with no separate flag.
     */
    override fun invoke() {
        // Edge to edge (decor does not fit system windows) before the bar color is set.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        systemUiController.setNavigationBarColor(
            color = navigationBarColor,
            darkIcons = navigationBarColor.luminance() > luminanceThreshold,
            navigationBarContrastEnforced = false
        )
    }
}
