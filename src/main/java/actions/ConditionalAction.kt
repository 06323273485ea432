package actions

/** The OTP screen's back (NavigationContentLambda variant 1, keyed on the flag and the action): runs the action. */
class ConditionalAction(private val proceedToSubscription: Boolean, private val action: Function0<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
