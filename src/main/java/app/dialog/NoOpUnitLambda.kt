package app.dialog

/**
 * One shared instance for callers that need a () -> Unit that does nothing.
 */
object NoOpUnitLambda : () -> Unit {
    override fun invoke() {
        // No action required.
    }
}
