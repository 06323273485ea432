package app.cast

import androidx.compose.runtime.MutableState

// Kinds 0 and 1 set the state to true, kind 2 sets it to false, any other kind flips it.
class ToggleStateAction : () -> Unit {
    val kind: Int
    val state: MutableState<Boolean>

    constructor(state: MutableState<Boolean>, kind: Int) {
        this.kind = kind
        this.state = state
    }

    /**
     * Writing the state notifies every composable that reads it, so they recompose.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> state.value = true
            1 -> state.value = true
            2 -> state.value = false
            else -> state.value = !state.value
        }
    }
}
