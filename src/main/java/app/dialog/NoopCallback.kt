package app.dialog

/**
 * A singleton no-argument function whose invoke returns at once without doing anything.
 */
object NoopCallback : () -> Unit {
    override fun invoke() {
        return
    }
}
