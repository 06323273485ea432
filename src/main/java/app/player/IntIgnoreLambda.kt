package app.player

/** No-op callback that ignores its Int argument. */
private object IntIgnoreLambda : (Int) -> Unit { override fun invoke(value: Int) { } }
