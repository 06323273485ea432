/*
 * Calling invoke throws NullPointerException whatever the value of a.
 */
package app.ui.compose

import androidx.compose.material.SnackbarData

class a6_2(
    state: SnackbarData?,
    val a: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (a) {
            0 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }
}
