@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ui.invokeComposable
import playerscreen.OptionRow

/**
 * Captures the OptionRow arguments so that call can be re-run by itself with the same values when
 * restarted.
 */
class OptionRowContent(
    private val modifier: Modifier,
    private val label: String,
    private val selectedIndex: Int,
    private val options: List<String>,
    private val onSelect: (Int) -> Unit,
    private val tag: String,
    private val flags: Int,
    private val extraFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The low bit forces the restarted call to recompose. extraFlags (the defaults mask) has
        // nothing left to fill: every argument is captured.
        invokeComposable(composer, updateChangedFlags(flags or 1)) {
            OptionRow(modifier, label, selectedIndex, options, onSelect, tag)
        }
    }
}
