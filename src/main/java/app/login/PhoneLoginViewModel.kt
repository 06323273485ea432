package app.login

import app.auth.ui.LoginEventHandler
import app.base.ViewModelBase
import app.content.AccountLookup
import app.content.AccountLookupUseCase2
import app.content.CmsContentUseCase
import app.state.MediaSessionHelper
import app1001.common.feature.auth.phoneNumber.LoginViewEffect
import app1001.common.feature.auth.phoneNumber.LoginViewEvent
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
import kotlinx.coroutines.flow.update

/**
 * The sign-in screen's view model (ProviderSwitch 10, `y7.p`): the phone number with its country code, the
 * country list of the configuration, and the lookup that tells a number with a password (the password
 * screen) from one that gets the SMS code (the OTP screen). Its events go through [LoginEventHandler].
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

    fun processEvent(event: LoginViewEvent) = LoginEventHandler(this).invoke(event)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit) = launchWithLoading(block)

    fun onCountryCodeChanged(code: String) = CountryCodeUpdate(this, code, null).invokeSuspend(Unit)

    fun onUsernameTextChanged(textFieldValue: TextFieldValue) = UsernameTextUpdate(this, textFieldValue, null).invokeSuspend(Unit)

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
            sendEffect(LoginViewEffect.LoginSuccess(phone, true))
            return
        }
        accountLookup.fetchAccount(phone)
            .onSuccess { sendEffect(LoginViewEffect.LoginSuccess(phone, false)) }
            .onFailure { error ->
                val authError = error as? AuthApiError ?: AuthApiError.UnknownError
                // Mask 959 replaces authError only.
                state.update { PhoneNumberState.`copy$default`(it, false, null, null, authError, null, null, 959) }
                sendEffect(LoginViewEffect.LoginError(authError))
            }
    }
}
