package app.dialog

/**
 * An object standing in as a () -> Unit callback that performs no action when invoked.
 */
object NoopListener : () -> Unit {
    override fun invoke() {
        return
    }
}
