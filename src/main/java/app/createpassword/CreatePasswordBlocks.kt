package app.createpassword

import app1001.common.domain.model.login.PasswordRegexResponse
import app1001.common.service.login.model.AuthApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the password rules of the middleware (svod/users/password-regex) into the state, each not yet checked. */
class LoadStateBlock(private val viewModel: CreatePasswordViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.passwordSource.fetchAccountInfo().getOrNull() as? PasswordRegexResponse ?: return
        val rules = response.data.map { it to null as Boolean? }
        viewModel.stateFlow.update { CreatePasswordState.copy(it, null, null, false, null, rules, false, false, 2047 - 64) }
    }
}

/** Writes whether the password can be sent into the continue button's flag. */
class ContinueButtonUpdate(private val viewModel: CreatePasswordViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(enabled: Any?) {
        viewModel.stateFlow.update { CreatePasswordState.copy(it, null, null, false, null, null, false, enabled as Boolean, 2047 - 1024) }
    }
}

/** Sets [password] on the signed-in account (svod/users/password): success, or the error shown under the field. */
class SavePasswordBlock(private val viewModel: CreatePasswordViewModel, private val password: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = viewModel.authSource.fetchSession(password)
        viewModel.stateFlow.update {
            val error = saved.exceptionOrNull()?.let { e -> e as? AuthApiError ?: AuthApiError.UnknownError }
            CreatePasswordState(error != null, it.password, it.passwordTextFieldValue, it.isPasswordValid, error == null, error, it.passwordRules, it.showInvalidRules, false, false, it.isContinueButtonEnable)
        }
    }
}
