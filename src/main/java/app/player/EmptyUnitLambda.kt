package app.player

/** No-op callback. */
private object EmptyUnitLambda : () -> Unit { override fun invoke() { } }
