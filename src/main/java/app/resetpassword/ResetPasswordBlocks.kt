package app.resetpassword

import app1001.common.domain.model.login.PasswordRegexResponse
import app1001.common.service.login.model.PasswordInputError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the password rules of the middleware (svod/users/password-regex) into the state, each not yet checked. */
class LoadStateContinuation(private val viewModel: ResetPasswordViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.navigator.fetchAccountInfo().getOrNull() as? PasswordRegexResponse ?: return
        val rules = response.data.map { it to null as Boolean? }
        // Mask 1535 replaces the rules only.
        viewModel.state.update { ResetPasswordState.copy(it, false, null, null, null, false, false, null, rules, false, 1535) }
    }
}

/** Writes whether both passwords are typed (and nothing is being saved) into the continue button's flag. */
class ContinueButtonUpdate(private val viewModel: ResetPasswordViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(enabled: Any?) {
        // Mask 1023 replaces the button flag only.
        viewModel.state.update { ResetPasswordState.copy(it, false, null, null, null, false, false, null, null, enabled as Boolean, 1023) }
    }
}

/** Sets the new password with the reset token of the OTP step (svod/users/password); once set, an event tells the screen. */
class SavePasswordBlock(private val viewModel: ResetPasswordViewModel, private val password: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = viewModel.repository.fetchSession(password)
        viewModel.state.update {
            if (saved.isSuccess) {
                ResetPasswordState(false, it.password, it.confirmPassword, it.passwordTextFieldValue, it.confirmPasswordTextFieldValue, it.isPasswordValid, it.isPasswordAndConfirmPasswordSame, true, null, it.passwordRules, it.enableContinueButton)
            } else {
                // Mask 1790 replaces isError and authError only.
                ResetPasswordState.copy(it, true, null, null, null, false, false, PasswordInputError.ResetFailed, null, false, 1790)
            }
        }
        if (saved.isSuccess) viewModel.sendEffect(Unit)
    }
}
