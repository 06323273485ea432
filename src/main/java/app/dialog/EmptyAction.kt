/*
 * A shared no-argument callback whose invocation does nothing.
 */
package app.dialog

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
