package callbacks

import androidx.compose.runtime.State

/** The language selection's save click (kind 10): hands [onValue] the code picked in [state]. */
class CallbackLambda(
    private val kind: Int,
    private val onValue: (Any?) -> Unit,
    private val state: State<*>,
) : () -> Unit {
    override fun invoke() {
        onValue(state.value)
    }
}
