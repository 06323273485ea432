/*
 * Turns an event function and an integer code into a no-argument callback; each call dispatches
 * the event object that the code selects.
 */
package app.download.ui2

import app.download.viewmodel.OnClearFilter
import app1001.common.feature.profile.ProfileEventDefault
import search.SearchLoadMoreAssetsCombined
import kotlin.reflect.KFunction
import m8.OnRefresh
import m8.OnStartAction
import app.createpassword.OnBackPressed
import subscription.ui.RestoreSubscriptionAction
import app.subscription.OnCancelSubscriptionFlow
import app.login.OnForgotPassword
import app.login.OnLoginClick
import app.resetpassword.OnConfirmResetPassword

/**
 * Sends the event selected by [type] to [onEvent].
 */
class DownloadsEventAction(
    private val onEvent: KFunction<*>,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // The cast is unchecked, so onEvent must accept each event object below as its single
        // argument.
        @Suppress("UNCHECKED_CAST")
        val dispatch = onEvent as (Any) -> Unit
        // Codes outside 0 to 8, such as 9 or -1, all reach the else branch and dispatch
        // OnCancelSubscriptionFlow.
        when (type) {
            0 -> dispatch(OnClearFilter)
            1 -> dispatch(OnBackPressed)
            2 -> dispatch(OnLoginClick)
            3 -> dispatch(OnForgotPassword())
            4 -> dispatch(OnConfirmResetPassword.INSTANCE)
            // Code 5 dispatches two events in order, OnStartAction and then OnRefresh.
            5 -> {
                dispatch(OnStartAction())
                dispatch(OnRefresh)
            }
            6 -> dispatch(ProfileEventDefault)
            7 -> dispatch(SearchLoadMoreAssetsCombined.INSTANCE)
            8 -> dispatch(RestoreSubscriptionAction.instance)
            else -> dispatch(OnCancelSubscriptionFlow.INSTANCE)
        }
    }
}
