package app.createpassword

import app1001.common.domain.model.login.PasswordRegexResponse
import app1001.common.domain.model.login.PasswordRegexRule
import app1001.common.service.login.model.AuthApiError
import kotlinx.coroutines.CoroutineScope

/** Loads the password rules of the middleware (svod/users/password-regex) into the state, each not yet checked. */
class LoadStateBlock(private val viewModel: CreatePasswordViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.passwordSource.fetchAccountInfo().getOrNull() as? PasswordRegexResponse ?: return
        val rules = response.data.map { it to null as Boolean? }
        viewModel.updateState { CreatePasswordState.copy(it, null, null, false, null, rules, false, false, 2047 - 64) }
    }
}

/** Writes whether the password can be sent into the continue button's flag. */
class ContinueButtonUpdate(private val viewModel: CreatePasswordViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(enabled: Any?) {
        viewModel.updateState { CreatePasswordState.copy(it, null, null, false, null, null, false, enabled as Boolean, 2047 - 1024) }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun CreatePasswordViewModel.updateState(transform: (CreatePasswordState) -> CreatePasswordState) {
    val flow = stateFlow as kotlinx.coroutines.flow.MutableStateFlow<CreatePasswordState>
    while (true) {
        val current = flow.value
        if (flow.compareAndSet(current, transform(current))) return
    }
}

/** A typed password is checked against the rules; the create button saves it (svod/users/password). */
@Suppress("UNCHECKED_CAST")
fun CreatePasswordViewModel.processEvent(event: CreatePasswordEvent) {
    when (event) {
        is PasswordChanged -> {
            val value = event.textFieldValue
            val current = stateFlow.value as CreatePasswordState
            val rules = checkPasswordRules(value.text, current.passwordRules as List<Pair<PasswordRegexRule, Boolean?>>)
            // Valid when no rule fails; an empty rule list also counts as valid.
            val isValid = rules.none { !it.second }
            // Mask 1841 replaces the password, its field, the validity, the checked rules and
            // showInvalidRules (set to the validity).
            updateState { CreatePasswordState.copy(it, value.text, value, isValid, null, rules, isValid, false, 1841) }
        }
        CreateEvent -> {
            // The password held when the event arrives is the one sent.
            val password = (stateFlow.value as CreatePasswordState).password
            launchWithLoading {
                authSource.fetchSession(password)
                    .onSuccess {
                        updateState { CreatePasswordState(false, it.password, it.passwordTextFieldValue, it.isPasswordValid, true, null, it.passwordRules, it.showInvalidRules, false, false, it.isContinueButtonEnable) }
                    }
                    .onFailure { error ->
                        val authError = error as? AuthApiError ?: AuthApiError.UnknownError
                        updateState { CreatePasswordState(true, it.password, it.passwordTextFieldValue, it.isPasswordValid, false, authError, it.passwordRules, it.showInvalidRules, false, false, it.isContinueButtonEnable) }
                    }
            }
        }
    }
}
