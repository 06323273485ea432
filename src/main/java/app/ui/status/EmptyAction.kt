package app.ui.status

/**
 * Default empty action
 */
val EmptyAction: () -> Unit = {}
