package app.auth.ui

/**
 * File-private no-op function object that takes no arguments.
 */
private object NoOpListener : () -> Unit { override fun invoke() {} }
