package m8

/**
 * Events that DownloadsEventAction's kind 5 sends, in turn (an action is started, then the screen is
 * refreshed); nothing in the tree creates that kind or handles these events.
 */
class OnStartAction

object OnRefresh
