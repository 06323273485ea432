/*
 * Captures a phone number and both navigation flags so a three-argument callback can run with no
 * arguments.
 */
package app.navigation.setup

class SubmitAction(
    private val action: (String, Boolean, Boolean) -> Unit,
    private val phoneNumber: String,
    private val proceed: Boolean,
    private val backToDetails: Boolean
) : () -> Unit {
    override fun invoke() = action(phoneNumber, proceed, backToDetails)
}
