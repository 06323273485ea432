package app1001.common.feature.auth.phoneNumber

/**
 * An input of the sign-in screens, handed to PhoneLoginViewModel.processEvent (app/auth/ui/LoginEventHandler);
 * the country code and number changes are app.login's CountryCodeChange and UsernameTextChange.
 */
interface LoginViewEvent {
    /** Continue: the number is looked up once it is valid. */
    data object Init : LoginViewEvent

    /** The number field was touched again: the error shown goes. */
    data object PhoneNumberChange : LoginViewEvent
}
