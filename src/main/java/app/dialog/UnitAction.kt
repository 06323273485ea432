/*
 * A shared no-argument callback whose invocation does nothing.
 */
package app.dialog

object UnitAction : () -> Unit {
    override fun invoke() {}
}
