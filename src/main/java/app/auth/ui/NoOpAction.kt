package app.auth.ui

/**
 * File-private zero-argument function object whose invoke does nothing.
 */
private object NoOpAction : () -> Unit { override fun invoke() {} }
