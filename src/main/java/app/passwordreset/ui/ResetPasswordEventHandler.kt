package app.passwordreset.ui

import androidx.lifecycle.viewModelScope
import app.auth.validation.checkPasswordRequirements
import app.auth.validation.passwordsMatch
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.OnConfirmResetPassword
import app.resetpassword.PasswordChanged
import app.resetpassword.ResetPasswordEvent
import app.resetpassword.ResetPasswordViewModel
import app1001.common.service.login.model.PasswordInputError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ResetPasswordViewModel.processEvent(event: ResetPasswordEvent) {
    // The new state is written through _state, while PasswordChanged reads the current
    // requirements from state.
    val currentState = _state

    when (event) {
        is OnConfirmResetPassword -> {
            // Reads one snapshot. That same snapshot is both checked and submitted, so edits made
            // after this point are not sent.
            val stateValue = currentState.value
            if (passwordsMatch(stateValue.passwordValue.text, stateValue.confirmPasswordValue.text)) {
                viewModelScope.launch { confirmResetPassword(stateValue) }
            } else currentState.update {
                it.copy(
                    passwordError = true,
                    passwordErrorType = PasswordInputError.PasswordsDoNotMatch
                )
            }
        }
        is PasswordChanged -> {
            val passwordText = event.textFieldValue.text
            // Each rule is a pair whose second value says whether it passed. If the list is empty,
            // isValid becomes true.
            val rules = checkPasswordRequirements(passwordText, state.value.passwordRequirements)
            val isValid = rules.all { it.second }
            // Every keystroke clears any earlier error, including a mismatch error.
            currentState.update {
                it.copy(
                    passwordError = false,
                    password = passwordText,
                    passwordValue = event.textFieldValue,
                    isValid = isValid,
                    passwordErrorType = null,
                    passwordRequirements = rules
                )
            }
        }
        is ConfirmPasswordChanged -> {
            // The confirm field is updated in a coroutine, so the state does not change before
            // this call returns.
            viewModelScope.launch { updateConfirmPassword(event.textFieldValue) }
        }
    }
}
