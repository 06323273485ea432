/*
 * Sets visible to false before calling onDone, so the hidden state is already stored when onDone
 * runs.
 */
package app.more

import androidx.compose.runtime.MutableState

internal class DismissLambda(
    private val onDone: Function0<Unit>,
    private val visible: MutableState<Boolean>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        visible.value =
            false

        onDone()
    }
}
