/*
 * Binds one index to a callback, so invoking it calls onIndex(index).
 */
package app.player.ui

import kotlin.jvm.internal.Lambda

class IndexCallbackLambda(
    private val index: Int,
    private val onIndex: (Int) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override operator fun invoke() {
        onIndex(index)
    }
}
