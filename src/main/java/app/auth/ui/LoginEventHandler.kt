package app.auth.ui

import androidx.lifecycle.viewModelScope
import app1001.common.feature.auth.phoneNumber.LoginViewEvent
import app.login.PhoneLoginViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bound reference to [PhoneLoginViewModel.processEvent]. */
private class LoginEventHandler(
    private val viewModel: PhoneLoginViewModel
) : (LoginViewEvent) -> Unit {
    override fun invoke(p1: LoginViewEvent) {
        // Events with no branch below are ignored.
        when (p1) {
            LoginViewEvent.Init -> {
                // Login is requested only when input validates; invalid input on Init sends
                // nothing.
                if (viewModel.isInputValid()) {
                    viewModel.launchRequest { viewModel.login() }
                }
            }
            is LoginViewEvent.CountryCodeChange -> viewModel.viewModelScope.launch {
                // Launched in viewModelScope, so the work is cancelled when the view model is
                // cleared.
                viewModel.onCountryCodeChanged(p1.code)
            }
            is LoginViewEvent.PhoneNumberChange -> viewModel.uiState.update { it.copy(isErrorVisible = false) }
            is LoginViewEvent.UsernameTextChange -> viewModel.viewModelScope.launch {
                viewModel.onUsernameTextChanged(p1.textFieldValue)
            }
            else -> Unit
        }
    }
}
