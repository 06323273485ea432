package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlin.jvm.internal.r1

@Composable
fun SystemBarsComposable(
    systemUiController: SystemUiController,
    accent: Color,
    alpha: Float
) {

    // The controller, accent and alpha go to r1 in this order, unchanged.
    r1(systemUiController, accent, alpha)

}
