package otp

import app.navigation.setup.AuthEvent
import app.navigation.setup.eventTracker
import kotlinx.coroutines.CoroutineScope

/**
 * The OTP screen's opening effect (NavigationContentLambda variant 1, keyed on the flag): a sign-in
 * opened for a subscription is tracked, as the sign-in screen does.
 */
class ProceedEffect(private val proceedToSubscription: Boolean, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (proceedToSubscription) {
            eventTracker().track(AuthEvent.SignInForSubscription)
        }
    }
}
