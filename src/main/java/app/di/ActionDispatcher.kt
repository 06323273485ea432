/*
 * Turns a parameterless call into a single event sent to a one-argument callback, and the integer
 * kind picks which event, so one instance stands for one fixed action. The callback's own return
 * value is dropped and Unit comes back. Only kind 14 does extra work, logging a tracking event
 * before it dispatches.
 */
package app.di

import app.details.OnBackPressed
import app.details.OnPlayEpisode
import app.dialog.CloseDialog
import app.download.viewmodel.OnClearFilter
import app.home.ActivateOsnClicked
import app.home.ActivateTodClicked
import app.home.ActivateViaIspClicked
import app.home.DismissISPDialog
import app.home.DismissRatingDialog
import app.home.OnCloseGracePeriodBottomSheet
import app.home.OnCloseTodPopup
import app.home.OnConfirmProceedToLoginDialog
import app.home.OnLaligaPromotionEvent
import app.home.StartSubscriptionFlow
import app.home.ToggleLoginDialog
import app.home.ToggleSafeModeWarningDialog
import app.moviedetail.OnBackClicked
import app.moviedetail.OnPlayClicked
import app.moviedetail.OnShareClicked
import app.onboarding.FinishEvent
import app.onboarding.NextEvent
import app.sheet.OnDismissed
import app.tracking.EventBus
import regex.LambdaDispatcher

/**
 * Sends the event selected by [kind] to [callback].
 */
class ActionDispatcher(
    val callback: Function<*>,
    val kind: Int,
) : Function0<Unit> {

    /**
     * Every branch casts callback to a one-argument function when it is called, so a callback of
     * any other arity fails with a ClassCastException only when invoked, not when the dispatcher
     * is built.
     */
    override fun invoke(): Unit = run {
        // Both shared events are read up front on every call, whatever the kind, so the branches
        // that repeat them refer to the same objects.
        val dismiss = DismissISPDialog.INSTANCE
        val clear   = OnClearFilter
        // Kinds 1, 2, 11, 12 and 14 all send DismissISPDialog; kind 28, negatives and anything
        // above 28 send OnClearFilter.
        when (kind) {
            0    -> (callback as Function1<Any, Any>).invoke(OnConfirmProceedToLoginDialog.INSTANCE)
            1    -> (callback as Function1<Any, Any>).invoke(dismiss)
            2    -> (callback as Function1<Any, Any>).invoke(dismiss)
            3    -> (callback as Function1<Any, Any>).invoke(DismissRatingDialog.INSTANCE)
            // Kinds 4 and 5 build a fresh ToggleSafeModeWarningDialog on each call rather than
            // reusing one instance.
            4    -> (callback as Function1<Any, Any>).invoke(ToggleSafeModeWarningDialog())
            5    -> (callback as Function1<Any, Any>).invoke(ToggleSafeModeWarningDialog())
            6    -> (callback as Function1<Any, Any>).invoke(ActivateViaIspClicked.INSTANCE)
            7    -> (callback as Function1<Any, Any>).invoke(StartSubscriptionFlow.INSTANCE)
            8    -> (callback as Function1<Any, Any>).invoke(OnCloseGracePeriodBottomSheet.INSTANCE)
            // The flag is the only difference between kinds 9 and 10: 9 sends
            // OnLaligaPromotionEvent(false) and 10 sends it with true.
            9    -> (callback as Function1<Any, Any>).invoke(OnLaligaPromotionEvent(false))
            10   -> (callback as Function1<Any, Any>).invoke(OnLaligaPromotionEvent(true))
            11   -> (callback as Function1<Any, Any>).invoke(dismiss)
            12   -> (callback as Function1<Any, Any>).invoke(dismiss)
            13   -> (callback as Function1<Any, Any>).invoke(ActivateOsnClicked.INSTANCE)

            14   -> {
                // Tracking runs before the dismiss event is sent, so the cancel is logged even if
                // the callback then throws.
                EventBus.trackers.trackEvent(LambdaDispatcher.TRACK_CANCEL)
                (callback as Function1<Any, Any>).invoke(dismiss)
            }

            15   -> (callback as Function1<Any, Any>).invoke(OnCloseTodPopup.INSTANCE)
            16   -> (callback as Function1<Any, Any>).invoke(ActivateTodClicked.INSTANCE)
            // Kind 17 always sends ToggleLoginDialog with false, and no kind here sends true.
            17   -> (callback as Function1<Any, Any>).invoke(ToggleLoginDialog(false))
            18   -> (callback as Function1<Any, Any>).invoke(NextEvent)
            19   -> (callback as Function1<Any, Any>).invoke(FinishEvent)
            20   -> (callback as Function1<Any, Any>).invoke(CloseDialog)
            21   -> (callback as Function1<Any, Any>).invoke(CloseDialog)
            22   -> (callback as Function1<Any, Any>).invoke(OnShareClicked)
            23   -> (callback as Function1<Any, Any>).invoke(OnBackClicked)
            24   -> (callback as Function1<Any, Any>).invoke(OnPlayClicked)
            25   -> (callback as Function1<Any, Any>).invoke(OnDismissed)
            26   -> (callback as Function1<Any, Any>).invoke(OnBackPressed)
            27   -> (callback as Function1<Any, Any>).invoke(OnPlayEpisode)
            28   -> (callback as Function1<Any, Any>).invoke(clear)
            else -> (callback as Function1<Any, Any>).invoke(clear)
        }
        Unit
    }
}
