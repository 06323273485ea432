package app.ui.navigation

import app.home.HandleRestrictedContent
import app.home.ToggleLoginDialog

/**
 * A detail screen's callbacks into the main view model's events ([onEvent]): the odd kinds ask
 * for the login dialog (watching for free needs an account), the even kinds report content the
 * user may not watch.
 */
class Function1Lambda(
    private val kind: Int,
    private val onEvent: (Any?) -> Unit,
) : (Any?) -> Any? {
    override fun invoke(asset: Any?): Any? {
        when (kind) {
            3, 5, 7, 9 -> onEvent(ToggleLoginDialog(true))
            else -> onEvent(HandleRestrictedContent.INSTANCE)
        }
        return Unit
    }
}
