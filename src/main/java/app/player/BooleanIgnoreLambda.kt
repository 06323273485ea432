package app.player

/** No-op callback that ignores its Boolean argument. */
private object BooleanIgnoreLambda : (Boolean) -> Unit { override fun invoke(value: Boolean) { } }
