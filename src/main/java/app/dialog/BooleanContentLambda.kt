/*
 * Holds the arguments for one call to k_2.k0 and replays that call when invoked with a Composer
 * and a flag word. The stored values never change after construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class BooleanContentLambda(
    private val title: Boolean,
    private val message: () -> Unit,
    private val showIcon: () -> Unit,
    private val dismissButton: () -> Unit,
    private val onConfirm: Boolean,
    private val changedFlags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * p2 is not used, and every variant makes the same call. ORing 1 into the stored flags sets
     * the lowest bit, which Compose reads as a forced recomposition. updateChangedFlags then
     * adjusts the flags before they are passed on.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> kotlin.jvm.internal.k_2.k0(
                title,
                message,
                showIcon,
                dismissButton,
                onConfirm,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            else -> kotlin.jvm.internal.k_2.k0(
                title,
                message,
                showIcon,
                dismissButton,
                onConfirm,
                p1,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
