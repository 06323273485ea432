/*
 * Action object called as a no-argument callback. Kinds 0 and 1 close the hosting activity. Any
 * other kind logs the cancel-confirm tracking event and opens the store's subscriptions page. Both
 * paths set the shared boolean state to false.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import android.net.Uri
import app.tracking.EventBus
import app.isp.ui.TrackingLambda

class CloseOrManageSubscription(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> {
                // Close action
                (context as? Activity)?.finish()
                // This still runs when the context is not an Activity and nothing was finished.
                state.value = false
            }
            else -> {
                // Manage subscription on Google Play
                EventBus.trackers.trackEvent(TrackingLambda.CANCEL_CONFIRM_TRACKER)
                state.value = false
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
                context.startActivity(intent)
            }
        }
    }
}
