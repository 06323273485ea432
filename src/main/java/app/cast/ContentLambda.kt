/*
 * Replays one of two composables with captured arguments each time Compose invokes it. The
 * ScreenState constructor always sets kind 2, while the other constructor takes the kind from its
 * caller and stores the click callback in value. The casts in invoke therefore depend on the kind
 * matching the constructor that filled value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.StatusScreen
import state.ScreenState
import widgets.CastButton

// Re-runs a composable on recomposition; kinds 0 and 1 restart CastButton, kind 2 restarts StatusScreen.
class ContentLambda : (Composer, Int) -> Unit {
    val kind: Int

    val value: Any
    val enabled: Boolean
    val changedFlags: Int

    constructor(state: ScreenState, enabled: Boolean, changedFlags: Int) {
        this.kind = 2
        this.value = state
        this.enabled = enabled
        this.changedFlags = changedFlags
    }

    constructor(enabled: Boolean, onClick: () -> Unit, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.value = onClick
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The incoming changed argument is ignored. The saved changedFlags get their lowest
            // bit set before updateChangedFlags, so the repeated call is made with the force bit
            // on.
            0 -> CastButton(enabled, value as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
            1 -> CastButton(enabled, value as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
            else -> StatusScreen(value as ScreenState, enabled, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
