package app.ui.compose

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue

class a2_2(
    val a: Int,
    val b: (Any?) -> Any?,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (a) {
            // Only 0 yields BottomDrawerState; every other a yields DrawerState, both with the same b.
            0 -> return BottomDrawerState(value as BottomDrawerValue, b)
            else -> return DrawerState(value as DrawerValue, b)
        }
    }
}
