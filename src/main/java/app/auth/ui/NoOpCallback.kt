package app.auth.ui

/**
 * File-private function object that ignores each call and returns Unit.
 */
private object NoOpCallback : () -> Unit { override fun invoke() {} }
