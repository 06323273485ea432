package app.navigation.graph

import actions.ConditionalAction
import adapters.ActionAdapter
import android.os.BaseBundle
import app.ui.compose.a1_2
import app.ui.compose.e3_2
import app.more.MoreScreenKt
import otp.OtpDestination
import otp.OtpVerifiedAction
import otp.ProceedEffect
import routing.RouteCallback
import shared.SharedLambda
import w0.Composer

/**
 * Navigation destination content: variant 0 shows the More screen,
 * variant 1 shows the OTP validation screen.
 */
class NavigationContentLambda : kotlin.jvm.internal.Lambda<Unit>, Function3<l5.l_2, Composer, Int, Unit> {
    /**
     * Selects the branch in content(): 0 for the More screen, any other value for the OTP screen.
     */
    @JvmField
    val variant: Int

    @JvmField
    val action: Function0<*>

    @JvmField
    val handler: Function2<*, *, *>

    /**
     * Variant 0: `action` is passed to MoreScreen and `handler` is wrapped into its item-click
     * callback.
     */
    constructor(action: SharedLambda, handler: RouteCallback) : super(3) {
        this.variant = 0
        this.action = action
        this.handler = handler
    }

    /**
     * Variant 1: `handler` goes into the verified callback and `action` into the back and adapter
     * callbacks.
     */
    constructor(handler: Function2<*, *, *>, action: Function0<*>) : super(3) {
        this.variant = 1
        this.handler = handler
        this.action = action
    }

    /**
     * Each callback below is built only when one of its inputs changed or nothing is stored yet
     * (the slot still holds `empty`). Otherwise the stored instance is reused. Any new captured
     * input must be added to that block's change check, or the old instance keeps the old value.
     */
    fun content(entry: l5.l_2, composer: Composer) {
        val empty = ri.p_2.K
        val variant = this.variant
        val action = this.action
        val handler = this.handler
        when (variant) {
            0 -> {
                val composerImpl = composer as w0.o_2
                composerImpl.W(-1796998405)
                // Keyed on `handler` alone, because it is the only value the click callback
                // captures.
                val handlerChanged = composerImpl.g(handler)
                var remembered = composerImpl.L()
                if (handlerChanged || remembered === empty) {
                    remembered = e3_2(handler, 2)
                    composerImpl.g0(remembered)
                }
                val onItemClick = remembered as Function1<*, *>
                composerImpl.s(false)
                MoreScreenKt.MoreScreen(action, onItemClick, composerImpl, 0)
                kotlin.jvm.internal.k_2.l0("More", "more", composerImpl, 54)
            }
            else -> {
                OtpDestination.arguments
                // Without an argument bundle, both flags default to false and the phone number to
                // null.
                val bundle: BaseBundle? = entry.c
                val proceedToSubscription: Boolean
                if (bundle != null) {
                    proceedToSubscription = bundle.getBoolean("proceed_to_subscription")
                } else {
                    proceedToSubscription = false
                }
                val backToContentDetails: Boolean
                if (bundle != null) {
                    backToContentDetails = bundle.getBoolean("back_to_content_details")
                } else {
                    backToContentDetails = false
                }
                val phoneNumberArgument: String?
                if (bundle != null) {
                    phoneNumberArgument = bundle.getString("phone_number")
                } else {
                    phoneNumberArgument = null
                }
                // A missing phone_number becomes "", so the OTP screen always receives a non-null
                // String.
                val phoneNumber = phoneNumberArgument ?: ""
                val composerImpl = composer as w0.o_2
                composerImpl.W(1176926082)
                val proceedChanged = composerImpl.h(proceedToSubscription)
                var effect = composerImpl.L()
                // Rebuilt when proceed_to_subscription flips, so the effect block sees the current
                // flag.
                if (proceedChanged || effect === empty) {
                    effect = ProceedEffect(proceedToSubscription, null)
                    composerImpl.g0(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composerImpl.s(false)
                a1_2.H(Unit, effectBlock, composerImpl)
                composerImpl.W(1176935059)
                // `or` rather than `||` so every check runs. A change in any of the three captured
                // values rebuilds the callback.
                val verifiedChanged = composerImpl.h(proceedToSubscription) or composerImpl.g(handler) or
                        composerImpl.h(backToContentDetails)
                var verified = composerImpl.L()
                if (verifiedChanged || verified === empty) {
                    verified = OtpVerifiedAction(proceedToSubscription, handler, backToContentDetails)
                    composerImpl.g0(verified)
                }
                val onVerified = verified as Function0<*>
                composerImpl.s(false)
                composerImpl.W(1176944165)
                // The back callback captures only the flag and `action`, so `handler` and
                // back_to_content_details are not part of its key.
                val backChanged = composerImpl.h(proceedToSubscription) or composerImpl.g(action)
                var back = composerImpl.L()
                if (backChanged || back === empty) {
                    back = ConditionalAction(proceedToSubscription, action, 2)
                    composerImpl.g0(back)
                }
                val onBack = back as Function0<*>
                composerImpl.s(false)
                composerImpl.W(1176958791)
                val actionChanged = composerImpl.g(action)
                var adapted = composerImpl.L()
                if (actionChanged || adapted === empty) {
                    adapted = ActionAdapter(action, 8)
                    composerImpl.g0(adapted)
                }
                val onAction = adapted as Function1<*, *>
                composerImpl.s(false)
                sg.d_2.Q(onVerified, proceedToSubscription, onBack, phoneNumber, onAction, null, composerImpl, 0, 32)
                kotlin.jvm.internal.k_2.l0("OTP Validation", "login", composerImpl, 54)
            }
        }
    }

    /**
     * Both branches call content(); the variant is resolved inside it and `changed` is not used.
     */
    override fun invoke(entry: l5.l_2, composer: Composer, changed: Int) {
        when (variant) {
            0 -> content(entry, composer)
            else -> content(entry, composer)
        }
    }
}
