package app.di

import app.subscription.SubscriptionViewModel
import app.tracking.EventBus
import app.ui.callbacks.CaseLambda
import app1001.common.domain.model.subscription.IspSubscriptionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dialogs.DialogHelper

/**
 * The kinds of [ActionLambda] that nothing in the tree creates and that wait on what the build does
 * not hold: 16 on CaseLambda (left out), 19 on the dialog whose dismiss R8 made static
 * (dialogs.DialogHelper, not in the tree).
 */
@Suppress("UNCHECKED_CAST")
class ActionLambdaInternals(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            16 -> {
                EventBus.trackers.trackEvent(
                    CaseLambda(
                        24,
                        first as SubscriptionViewModel,
                        second as IspSubscriptionState
                    )
                )
            }
            19 -> {
                // The dialog is dismissed before the visibility flag is cleared.
                DialogHelper.dismiss(first as DialogHelper)
                val state = second as MutableState<Boolean>
                state.value = false
            }
        }
    }
}
