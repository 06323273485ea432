package app.player

/** No-op action. */
object NoOpActionFour : () -> Unit { override fun invoke() = Unit }
