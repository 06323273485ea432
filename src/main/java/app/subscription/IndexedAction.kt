/*
 * Wraps an optional callback as a no-argument function; index 0 allows a null callback, and any
 * other index throws NullPointerException on null.
 */
package app.subscription

class IndexedAction(
    val callback: (() -> Unit)?,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        val actionIndex = index
        val actionCallback = callback
        when (actionIndex) {
            0 -> actionCallback?.invoke()
            else -> actionCallback!!.invoke()
        }
    }
}
