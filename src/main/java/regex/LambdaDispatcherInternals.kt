package regex

import androidx.compose.runtime.DisposableEffectScope

/**
 * The kind of [LambdaDispatcher] that nothing in the tree creates (its DISPOSABLE_EFFECT constant had
 * no reader): a DisposableEffect body handing back an R8-merged effect result that names no class in
 * the tree.
 */
class LambdaDispatcherInternals(val kind: Int) : (Any?) -> Any? {
    companion object {
        @JvmField val DISPOSABLE_EFFECT = LambdaDispatcherInternals(26)
    }

    override fun invoke(input: Any?): Any? {
        val result = when (kind) {
            26 -> {
                input as DisposableEffectScope
                // The input is only type-checked; the result does not depend on it.
                app.ui.component.ResetOrientationOnDispose(5)
            }
            else -> null
        }
        return result
    }
}
