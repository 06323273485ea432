package app.login

import app.base.ViewModelBase
import app1001.common.feature.auth.phoneNumber.LoginViewEvent
import app.content.AccountLookup
import app.content.AccountLookupUseCase
import app1001.common.service.login.model.AuthApiError
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The password screen's state: the typed password, the sign-in result and its error. */
data class PasswordLoginState(
    val phoneNumber: String = "",
    val passwordTextFieldValue: TextFieldValue = TextFieldValue(""),
    val isLoggedIn: Boolean = false,
    val authError: AuthApiError? = null,
)

/**
 * The password screen's view model (ProviderSwitch 9, `x7.l`): signs the phone number in with its password,
 * or sends a reset code for "forgot password" (effect [OtpForResetRequested]).
 */
class PasswordLoginViewModel(
    private val loginUseCase: AccountLookupUseCase,
    private val accountLookup: AccountLookup,
) : ViewModelBase<PasswordLoginState>() {
    override val state = MutableStateFlow(PasswordLoginState())

    /** The number the password belongs to (the route's phone_number). */
    fun start(phoneNumber: String) = state.update { it.copy(phoneNumber = phoneNumber) }

    fun handleEvent(event: LoginViewEvent) {
        when (event) {
            is PasswordChanged -> state.update { it.copy(passwordTextFieldValue = event.textFieldValue, authError = null) }
            OnLoginClick -> launchWithLoading {
                val current = state.value
                loginUseCase.fetchLookup(current.phoneNumber, current.passwordTextFieldValue.text)
                    .onSuccess { state.update { it.copy(isLoggedIn = true) } }
                    .onFailure { error -> state.update { it.copy(authError = error as? AuthApiError ?: AuthApiError.UnknownError) } }
            }
            is OnForgotPassword -> launchWithLoading {
                val phone = state.value.phoneNumber
                accountLookup.fetchAccount(phone)
                    .onSuccess { sendEffect(OtpForResetRequested(phone)) }
                    .onFailure { error -> state.update { it.copy(authError = error as? AuthApiError ?: AuthApiError.UnknownError) } }
            }
        }
    }
}
