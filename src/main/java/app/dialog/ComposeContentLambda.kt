/*
 * Stores a dark-theme switch and three content lambdas, and replays them into one of three dialog
 * functions chosen by variant when invoked with a Composer. The incoming p2 is ignored. The stored
 * flags are forwarded with the force bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ComposeContentLambda(
    private val darkTheme: Boolean,
    private val primaryContent: () -> Unit,
    private val secondaryContent: () -> Unit,
    private val footerContent: () -> Unit,
    private val changedFlags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0, 1 -> showPrimaryDialog(
                darkTheme,
                primaryContent,
                secondaryContent,
                footerContent,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            // Variants 2 and 3 land here. Any value outside 0 to 3, for example 5 or -1, falls
            // through to showTertiaryDialog.
            3, 2 -> showSecondaryDialog(
                darkTheme,
                primaryContent,
                secondaryContent,
                footerContent,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            else -> showTertiaryDialog(
                darkTheme,
                primaryContent,
                secondaryContent,
                footerContent,
                p1,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
