/*
 * Bundles two behaviours around one MutableState in a single object. Called with two Ints, it
 * toggles an index selection. Its composable invoke() draws one of three small widgets, chosen by
 * kind. The index toggle needs an Int state and the composable needs a Boolean state. A state of
 * the other type fails the unchecked cast at runtime.
 */
package app.showdetail.ui

import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColors
import app.download.ui2.ButtonContents
import tv.app1001.android.R

/**
 * kind 0 draws an up/down arrow, 1 draws a text button, and any other value draws a show/hide
 * icon. The second Int of the index toggle is ignored.
 */
class EpisodeUiLambda(val state: MutableState<*>, val kind: Int) : (Int, Int) -> Unit {

    // Selecting the already selected index clears the selection (-1)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int, p2: Int) {
        (state as MutableState<Int>).value = if (state.value as Int == index) -1 else index
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // True, meaning expanded, shows the up arrow. SeasonDropdownLambda uses this as
                // its trailing icon, keyed to its expanded state.
                val icon = if (state.value as Boolean) {
                    painterResource(R.drawable.arrow_up)
                } else {
                    painterResource(R.drawable.arrow_down)
                }
                Icon(
                    painter = icon,
                    contentDescription = "arrow_down",
                    tint = AppColors.iconTint
                )
            }
            1 -> {
                // The button can only write false; nothing here sets the state back to true.
                TextButton(
                    onClick = { (state as MutableState<Boolean>).value = false },
                    content = ButtonContents.label
                )
            }
            else -> {
                // Reached for every kind other than 0 and 1.
                Icon(
                    painter = painterResource(
                        if (state.value as Boolean) R.drawable.hide_password else R.drawable.show_password
                    ),
                    contentDescription = "Password toggle"
                )
            }
        }
    }
}
