package mobile.ui.modular.base

/** The key of a list item at [index] that has not loaded yet (TrackingLambda kind 10). */
data class PagingPlaceholderKey(val index: Int)
