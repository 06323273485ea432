/*
 * Stores date arguments and a changed mask, then emits colorAndroidView through invokeComposable,
 * passing its own changed value with the lowest bit set via the internal updateChangedFlags, which
 * the file-level Suppress makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose.colorAndroidView
import ui.invokeComposable

class ContentSlotRenderer(
    val date: Long,
    val minDate: Long,
    val maxDate: Long,
    val onDateChanged: (Long) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        invokeComposable(composer, updateChangedFlags(changed or 1)) {
            colorAndroidView(date, minDate, maxDate, onDateChanged)
        }
    }
}
