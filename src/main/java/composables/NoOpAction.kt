/*
 * A shared no-argument callback that does nothing when invoked.
 */
package composables

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
