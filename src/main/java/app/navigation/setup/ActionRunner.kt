/*
 * Wraps a two-flag navigation callback as a no-argument action, first logging a subscription event
 * when proceed is set.
 */
package app.navigation.setup

class ActionRunner(
    private val proceed: Boolean,
    private val action: (Boolean, Boolean) -> Unit,
    private val backToDetails: Boolean
) : () -> Unit {
    override fun invoke() {
        if (proceed) {
            eventTracker().track(AuthEvent.ProceedToSubscription)
        }
        action(proceed, backToDetails)
    }
}
