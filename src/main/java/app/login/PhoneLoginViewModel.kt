package app.login

import app.base.ViewModelBase
import app.content.AccountLookup
import app.content.AccountLookupUseCase2
import app.content.CmsContentUseCase
import app.state.MediaSessionHelper
import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.PasswordStateResponse
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The sign-in screen's view model (ProviderSwitch 10, `y7.p`): the phone number with its country code, the
 * country list of the configuration, and the choice between the password screen (the number has an account
 * with a password) and the OTP screen (the SMS code is sent first).
 */
@Suppress("UNCHECKED_CAST")
class PhoneLoginViewModel(
    private val accountLookup: AccountLookup,
    private val lookupUseCase: AccountLookupUseCase2,
    @JvmField val configRepository: CmsContentUseCase,
    private val mediaSessionHelper: MediaSessionHelper,
) : ViewModelBase<PhoneNumberState>() {
    override val state = MutableStateFlow(PhoneNumberState.INITIAL)

    init {
        flowOf(Locale.getDefault().language).onEach(CountryListRefresh(this, null) as suspend (String) -> Unit).launchIn(viewModelScope)
    }

    fun handleEvent(event: LoginEvent) {
        when (event) {
            is CountryCodeChange -> viewModelScope.launch(block = CountryCodeUpdate(this, event.code, null) as suspend CoroutineScope.() -> Unit)
            is UsernameTextChange -> viewModelScope.launch(block = UsernameTextUpdate(this, event.textFieldValue, null) as suspend CoroutineScope.() -> Unit)
            OnLoginClick -> if (isInputValid()) launchWithLoading { login() }
        }
    }

    fun onUsernameTextChanged(textFieldValue: TextFieldValue) = handleEvent(UsernameTextChange(textFieldValue))

    /** A country code and at least one digit of the number. */
    fun isInputValid(): Boolean = state.value.countryCode.isNotEmpty() && phoneNumberDigits().isNotEmpty()

    /** The number as the middleware takes it: the country code ("+964") and the digits typed. */
    fun phoneNumber(): String = state.value.countryCode + phoneNumberDigits().trimStart('0')

    private fun phoneNumberDigits() = state.value.userPhoneNumberTextField.text.filter { it.isDigit() }

    /**
     * A number whose account has a password goes to the password screen; any other number (a new one, or
     * one without a password) gets the SMS code and goes to the OTP screen.
     */
    suspend fun login() {
        val phone = phoneNumber()
        val passwordState = lookupUseCase.lookupAccount(phone).getOrNull() as? PasswordStateResponse
        if (passwordState?.passwordSet == true) {
            sendEffect(UserHasPassword(phone))
            return
        }
        accountLookup.fetchAccount(phone)
            .onSuccess { sendEffect(OtpRequested(phone)) }
            .onFailure { error ->
                val authError = error as? AuthApiError ?: AuthApiError.UnknownError
                var current: PhoneNumberState
                do {
                    current = state.value
                    // Mask 959 replaces authError only.
                } while (!state.compareAndSet(current, PhoneNumberState.`copy$default`(current, false, null, null, authError, null, null, 959)))
            }
    }
}
