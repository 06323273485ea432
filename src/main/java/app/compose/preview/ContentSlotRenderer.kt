@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose.colorAndroidView

class ContentSlotRenderer(
    val date: Long,
    val minDate: Long,
    val maxDate: Long,
    val onDateChanged: (Long) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The stored changed value with its lowest bit set is forwarded. The incoming changedFlags
     * argument is not passed on.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        colorAndroidView(
            date,
            minDate,
            maxDate,
            onDateChanged,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
