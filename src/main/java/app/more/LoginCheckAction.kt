/*
 * Runs a click action chosen by kind. Kind 0 reads authState as an AuthState and either sets
 * loggedIn to true or calls onNavigate. Any other kind reads it as a SubscriptionViewState and,
 * unless it is loading, resets loggedIn to false and then navigates.
 */
package app.more

import androidx.compose.runtime.MutableState
import app.subscription.SubscriptionViewState
import app1001.common.domain.model.AuthState

internal class LoginCheckAction(
    private val onNavigate: Function0<Unit>,
    private val authState: MutableState<*>,
    private val loggedIn: MutableState<Boolean>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke(): Unit =
        when (kind) {
            0 -> {
                if ((authState.value as AuthState).isLoggedIn) {
                    loggedIn.value =
                        true
                } else {
                    onNavigate()
                }
            }
            else -> {
                // The cast throws a ClassCastException if authState holds another type for this
                // kind.
                val subscriptionViewState = authState.value as SubscriptionViewState

                run {
                    if (!subscriptionViewState.isLoading) {
                        loggedIn.value =
                            false

                        onNavigate()
                    }
                }
            }
        }
}
