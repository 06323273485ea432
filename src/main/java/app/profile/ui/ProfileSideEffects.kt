/*
 * One callable covers several Compose side effects, chosen by kind and fed an untyped payload: it
 * sets a semantics property, tracks an analytics event, or registers a disposable effect that
 * changes the status bar or a window flag and undoes the change on dispose. invoke casts its
 * argument to the type that kind expects and returns either Unit or the DisposableEffectResult.
 * Kind 1 and every kind outside 0 to 3 go through disposableEffect. A payload or argument of the
 * wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile.ui

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import app.subscription.SubscriptionViewModel
import app.tracking.AnalyticsEvent
import com.google.accompanist.systemuicontroller.SystemUiController

class ProfileSideEffects(
    private val payload: Any?,
    private val kind: Int,
) : (Any) -> Any {

    fun trackEvent(event: AnalyticsEvent) {
        when (kind) {
            2 -> {
                event.name = "svod_plan_confirmed"
                // With no selected plan, the safe call yields null and planId is recorded as the
                // string "null"; the payload must be a SubscriptionViewModel.
                event.put("planId", (payload as SubscriptionViewModel).state.value.selectedPlan?.packageReferenceCode.toString())
            }
            else -> {
                event.name = "manage_sub_subscription_plan"
                // Before the subscription is known, this records the string "null".
                event.put("paymentMethod", (payload as SubscriptionPaymentMethod?).toString())
            }
        }
    }

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                // Sets the semantics property to the payload (ConstraintLayout's semantics { designInfoProvider = measurer }).
                val receiver = value as SemanticsPropertyReceiver
                val propertyValue = payload as Measurer
                receiver.designInfoProvider = propertyValue
                return Unit
            }
            // Kind 1 shows the status bar through the SystemUiController payload for as long as
            // the effect stays in composition.
            1 -> return disposableEffect(value as DisposableEffectScope)
            2 -> {
                trackEvent(value as AnalyticsEvent)
                return Unit
            }
            // trackEvent only tests for kind 2, so kind 3 records the subscription-plan event and
            // needs a SubscriptionPaymentMethod payload, or null.
            3 -> {
                trackEvent(value as AnalyticsEvent)
                return Unit
            }
            else -> return disposableEffect(value as DisposableEffectScope)
        }
    }

    fun disposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            1 -> {
                val controller = payload as SystemUiController
                controller.setStatusBarVisible(true)
                // Leaving hides the status bar again.
                return scope.onDispose { controller.setStatusBarVisible(false) }
            }
            else -> {
                // Every kind except 1 lands here and needs a Window payload. Because 512 is passed
                // as both value and mask, setFlags changes only that one bit.
                val window = payload as Window
                // FLAG_LAYOUT_NO_LIMITS
                window.setFlags(512, 512)
                // Leaving clears the flag again.
                return scope.onDispose { window.clearFlags(512) }
            }
        }
    }
}
