/*
 * Forwards a single event to processEvent on a bound OTPResetPasswordViewModel, acting as a
 * one-argument function reference whose receiver, owner, name and JVM signature are passed to
 * FunctionReferenceImpl. invoke casts the argument to OTPResetPasswordEvent, so any other type
 * throws ClassCastException, and both variant values reach the same processEvent call.
 */
package app.lifecycle

import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordEvent
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class EventProcessorReference(
    viewModel: OTPResetPasswordViewModel,
    val variant: Int,
) : FunctionReferenceImpl(
    1,
    viewModel,
    OTPResetPasswordViewModel::class.java,
    "processEvent",
    "processEvent(Lapp1001/common/feature/auth/otpResetPassword/OTPResetPasswordEvent;)V",
    0,
),
    Function1<Any?, Any?> {

    override fun invoke(event: Any?) {
        when (variant) {
            0 -> dispatch(event as OTPResetPasswordEvent)
            else -> dispatch(event as OTPResetPasswordEvent)
        }
    }

    fun dispatch(event: OTPResetPasswordEvent) {
        when (variant) {
            0 -> (receiver as OTPResetPasswordViewModel).processEvent(event)
            else -> (receiver as OTPResetPasswordViewModel).processEvent(event)
        }
    }
}
