/*
 * Handles the three reset-password events on the view model, either by updating its state flow or
 * by launching work in viewModelScope. A confirm request first checks the two field texts with
 * passwordsMatch. On a match it launches the confirm continuation with the current state snapshot;
 * otherwise it marks the state with a mismatch error. A password edit checks every rule against
 * the state's passwordRules and stores the new text and field value. Confirm-field edits go to a
 * launched continuation.
 */
package app.passwordreset.ui

import androidx.lifecycle.viewModelScope
import app.support.checkPasswordRules
import app.support.passwordsMatch
import app.resetpassword.ConfirmPasswordUpdateContinuation
import app.resetpassword.ConfirmResetPasswordContinuation
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.OnConfirmResetPassword
import app.resetpassword.PasswordChanged
import app.resetpassword.ResetPasswordEvent
import app.resetpassword.ResetPasswordState
import app.resetpassword.ResetPasswordViewModel
import app1001.common.service.login.model.PasswordInputError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
internal fun ResetPasswordViewModel.processEvent(event: ResetPasswordEvent) {
    val currentState = state

    when (event) {
        is OnConfirmResetPassword -> {
            val stateValue = currentState.value
            if (passwordsMatch(stateValue.passwordTextFieldValue.text, stateValue.confirmPasswordTextFieldValue.text)) {
                viewModelScope.launch(block = ConfirmResetPasswordContinuation(this, stateValue, null) as suspend CoroutineScope.() -> Unit)
            } else currentState.update {
                // Mask 1790 replaces isError and authError only.
                ResetPasswordState.copy(it, true, null, null, null, false, false, PasswordInputError.PasswordsDoNotMatch, null, false, 1790)
            }
        }
        is PasswordChanged -> {
            val passwordText = event.textFieldValue.text
            val rules = checkPasswordRules(passwordText, state.value.passwordRules)
            // The password is valid only when each rule passes; all returns true on an empty rule
            // list, so no rules means valid.
            val isValid = rules.all { it.second }
            currentState.update {
                // Mask 1236 keeps the confirm fields, the match flag, success and the button
                // flag, and replaces the rest.
                ResetPasswordState.copy(it, false, passwordText, event.textFieldValue, null, isValid, false, null, rules, false, 1236)
            }
        }
        is ConfirmPasswordChanged -> {
            viewModelScope.launch(block = ConfirmPasswordUpdateContinuation(this, event.textFieldValue, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
