/*
 * Turns a string into an event chosen by variant and passes it to the handler: 0 gives
 * ResendCodeEvent, 1 gives ResendOtpEvent, and any other value gives SubmitOtpEvent. Every invoke
 * branch leads to dispatch, which makes that choice.
 */
package app.lifecycle

import app1001.common.feature.auth.otpResetPassword.ResendCodeEvent
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import otpverification.ResendOtpEvent
import otpverification.SubmitOtpEvent

class EventDispatchLambda(
    val handler: KFunction<*>,
    val value: String,
    val variant: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> dispatch()
            1 -> dispatch()
            else -> dispatch()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatch() {
        when (variant) {
            // The handler must also be a one-argument function object, as EventProcessorReference
            // is, or this cast throws ClassCastException.
            0 -> (handler as (Any?) -> Unit).invoke(ResendCodeEvent(value))
            1 -> (handler as (Any?) -> Unit).invoke(ResendOtpEvent(value))
            else -> (handler as (Any?) -> Unit).invoke(SubmitOtpEvent(value))
        }
    }
}
