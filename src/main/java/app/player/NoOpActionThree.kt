package app.player

/** No-op action. */
object NoOpActionThree : () -> Unit { override fun invoke() = Unit }
