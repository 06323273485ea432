/*
 * Handles login view events by turning each one into a view model call: Init may start a login,
 * country and username changes run as coroutines, and phone edits update state directly.
 */
package app.auth.ui

import androidx.lifecycle.viewModelScope
import app1001.common.feature.auth.phoneNumber.LoginViewEvent
import app.login.CountryCodeChange
import app.login.PhoneLoginViewModel
import app.login.PhoneNumberState
import app.login.UsernameTextChange
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bound reference to [PhoneLoginViewModel.processEvent]. */
internal class LoginEventHandler(
    private val viewModel: PhoneLoginViewModel
) : (LoginViewEvent) -> Unit {
    override fun invoke(p1: LoginViewEvent) {
        when (p1) {
            LoginViewEvent.Init -> {
                // Init starts a login request only when the current input passes validation;
                // otherwise it does nothing.
                if (viewModel.isInputValid()) {
                    viewModel.launchRequest { viewModel.login() }
                }
            }
            is CountryCodeChange -> viewModel.viewModelScope.launch {
                viewModel.onCountryCodeChanged(p1.code)
            }
            // Mask 959 clears the error shown (authError) only.
            is LoginViewEvent.PhoneNumberChange -> viewModel.state.update { PhoneNumberState.`copy$default`(it, false, null, null, null, null, null, 959) }
            is UsernameTextChange -> viewModel.viewModelScope.launch {
                viewModel.onUsernameTextChanged(p1.textFieldValue)
            }
            else -> Unit
        }
    }
}
