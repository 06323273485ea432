package app.ui.navigation

import app.home.HandleRestrictedContent
import app.home.OnEnableSafeModeSwitch
import app.home.ToggleLoginDialog

/**
 * Callbacks into the main view model's events ([onEvent]): kind 2 (the settings page's family-mode
 * row) switches safe mode; a detail screen's odd kinds ask for the login dialog (watching for free
 * needs an account), its even kinds report content the user may not watch.
 */
class Function1Lambda(
    private val kind: Int,
    private val onEvent: (Any?) -> Unit,
) : (Any?) -> Any? {
    override fun invoke(asset: Any?): Any? {
        when (kind) {
            2 -> onEvent(OnEnableSafeModeSwitch.INSTANCE)
            3, 5, 7, 9 -> onEvent(ToggleLoginDialog(true))
            else -> onEvent(HandleRestrictedContent.INSTANCE)
        }
        return Unit
    }
}
