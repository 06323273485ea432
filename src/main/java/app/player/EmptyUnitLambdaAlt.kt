package app.player

/** No-op callback. */
private object EmptyUnitLambdaAlt : () -> Unit { override fun invoke() { } }
