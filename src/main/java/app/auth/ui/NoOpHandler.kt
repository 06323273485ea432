package app.auth.ui

/**
 * File-private object whose invoke has an empty body, doing nothing.
 */
private object NoOpHandler : () -> Unit { override fun invoke() {} }
