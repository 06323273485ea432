/*
 * Maps an integer kind to one of two behaviours: kinds 3, 4, 12 and 13 produce a new Boolean state
 * holder, and every other kind runs a tracking side effect, of which only kinds 5 and 6 do
 * anything, then yields Unit. Shared instances for the listed kinds live in the companion object.
 */
package app.subscription

import androidx.compose.runtime.mutableStateOf
import app.tracking.EventBus
import app.tracking.TrackerGroup
import app.isp.ui.TrackingLambda

class SubscriptionActionLambda(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Each call creates a fresh state, so sharing an instance does not share the state;
            // only kind 4 starts true.
            3, 12 -> mutableStateOf(false)
            4 -> mutableStateOf(true)
            13 -> mutableStateOf(false)
            else -> {
                performAction()
                Unit
            }
        }
    }

    fun performAction() {
        when (kind) {
            // Kind 5 sends two named events in this order; kind 6 tracks the receipt tracker;
            // other kinds return without effect.
            5 -> {
                (EventBus.trackers as TrackerGroup).sendEvent("success_evergent_api")
                (EventBus.trackers as TrackerGroup).sendEvent("store_subscription_success")
            }
            6 -> (EventBus.trackers as TrackerGroup).trackEvent(TrackingLambda.RECEIPT_TRACKER)
        }
    }

    /**
     * One instance per listed kind; kinds 23 to 28 have none.
     */
    companion object {
        val ACTION_1 = SubscriptionActionLambda(1)
        val ACTION_2 = SubscriptionActionLambda(2)
        val ACTION_3 = SubscriptionActionLambda(3)
        val ACTION_4 = SubscriptionActionLambda(4)
        val ACTION_5 = SubscriptionActionLambda(5)
        val ACTION_6 = SubscriptionActionLambda(6)
        val ACTION_7 = SubscriptionActionLambda(7)
        val ACTION_8 = SubscriptionActionLambda(8)
        val ACTION_9 = SubscriptionActionLambda(9)
        val ACTION_10 = SubscriptionActionLambda(10)
        val ACTION_11 = SubscriptionActionLambda(11)
        val ACTION_12 = SubscriptionActionLambda(12)
        val ACTION_13 = SubscriptionActionLambda(13)
        val ACTION_14 = SubscriptionActionLambda(14)
        val ACTION_15 = SubscriptionActionLambda(15)
        val ACTION_16 = SubscriptionActionLambda(16)
        val ACTION_17 = SubscriptionActionLambda(17)
        val ACTION_18 = SubscriptionActionLambda(18)
        val ACTION_19 = SubscriptionActionLambda(19)
        val ACTION_20 = SubscriptionActionLambda(20)
        val ACTION_21 = SubscriptionActionLambda(21)
        val ACTION_22 = SubscriptionActionLambda(22)
        val ACTION_29 = SubscriptionActionLambda(29)
    }
}
