/*
 * Composable content slot that draws either a menu row (kind 0, from the string constructor) or a
 * menu sheet (kind 1, from the MenuSheetData constructor). primary and secondary hold either the
 * two strings or the sheet data and its result callback. invoke ignores its Int argument and
 * passes flags with bit 1 set through updateChangedFlags.
 */
package app.more

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.menu.MenuSheetData

internal class ScreenContentLambda private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val secondary: Any?,
    private val flags: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * onResult is stored in secondary, and invoke casts it back to a callback for the sheet.
     */
    constructor(
        sheetData: MenuSheetData,
        enabled: Boolean,
        onClick: Function0<Unit>,
        onResult: (Any?) -> Unit,
        flags: Int,
    ) : this(1, sheetData, enabled, onClick, onResult, flags)

    constructor(
        enabled: Boolean,
        primary: String,
        secondary: String,
        onClick: Function0<Unit>,
        flags: Int,
    ) : this(0, primary, enabled, onClick, secondary, flags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p0: Composer?,
        p1: Int,
    ): Unit =
        when (kind) {
            0 -> MoreMenuRow(enabled, primary as String, secondary as String, onClick, p0, updateChangedFlags(flags or 1))
            else -> MoreMenuSheet(primary as MenuSheetData, enabled, onClick, secondary as (Any?) -> Unit, p0, updateChangedFlags(flags or 1))
        }
}
