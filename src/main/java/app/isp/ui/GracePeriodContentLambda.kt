/*
 * Holds a grace-period card's status, click handler and change flags so the card can be run later
 * as a (Composer, Int) function. The suppression gives access to Compose runtime members that are
 * otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.isp.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app1001.common.domain.model.isp.GracePeriodStatus
import ui.invokeComposable

class GracePeriodContentLambda(
    private val status: GracePeriodStatus,
    private val onClick: () -> Unit,
    private val changedBits: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, updateScope: Int) {
        // Sets the lowest bit of the stored flags before passing them on.
        invokeComposable(composer, updateChangedFlags(changedBits or 1)) { GracePeriodCard(status = status, onClick = onClick) }
    }
}
