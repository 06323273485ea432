package app.player

/** No-op action. */
object NoOpActionTwo : () -> Unit { override fun invoke() = Unit }
