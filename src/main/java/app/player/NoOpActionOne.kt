package app.player

/** No-op action. */
object NoOpActionOne : () -> Unit { override fun invoke() = Unit }
