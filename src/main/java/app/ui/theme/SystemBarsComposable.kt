package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import android.app.Activity
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun SystemBarsComposable(
    systemUiController: SystemUiController,
    accent: Color,
    alpha: Float
) {

    // The controller, accent and alpha go to NavigationBarAction in this order, unchanged, with the
    // activity's window.
    val window = (LocalContext.current as Activity).window
    SideEffect(NavigationBarAction(window, systemUiController, accent, alpha))

}
