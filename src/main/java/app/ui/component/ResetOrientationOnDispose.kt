package app.ui.component

import androidx.compose.runtime.DisposableEffectResult

/**
 * R8's class for the app's onDispose results that capture nothing, one body a [kind]
 * (regex.LambdaDispatcher kind 26 returns kind 5). Those bodies are not in the tree, so disposing
 * does nothing.
 */
class ResetOrientationOnDispose(val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
