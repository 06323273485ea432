/*
 * Adapts a three-argument callback to take only a phone number, supplying both stored navigation
 * flags.
 */
package app.navigation.setup

class PhoneNumberCallback(
    private val action: (String, Boolean, Boolean) -> Unit,
    private val proceed: Boolean,
    private val backToDetails: Boolean
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        action(phoneNumber, proceed, backToDetails)
    }
}
