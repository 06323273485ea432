/*
 * Handles create-password events for the view model. A password change re-checks the rules and
 * swaps in a new state atomically. A create event launches a save of the current password in the
 * view model's scope.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import app.support.checkPasswordRules
import app1001.common.feature.auth.createPassword.CreateEvent
import app1001.common.feature.auth.createPassword.CreatePasswordEvent
import app.createpassword.CreatePasswordState
import app.createpassword.CreatePasswordViewModel
import app.createpassword.PasswordChanged
import kotlinx.coroutines.launch

class ProcessEventRef(
    private val receiver: CreatePasswordViewModel
) : (CreatePasswordEvent) -> Unit {
    override fun invoke(event: CreatePasswordEvent) {
        when (event) {
            is PasswordChanged -> {
                val value = event.textFieldValue
                val text = value.text
                val rules = checkPasswordRules(text, receiver.state.value.passwordRules)
                // The password is valid when no rules came back or when none of them has a false
                // second value, so a single false rule makes it invalid.
                val isValid = rules.isEmpty() || rules.none { it.second == false }

                val flow = receiver.mutableState
                var oldValue: CreatePasswordState
                var newValue: CreatePasswordState
                // The loop retries until compareAndSet succeeds, so an update made by another
                // writer between the read and the write is built upon rather than overwritten.
                do {
                    oldValue = flow.value
                    // Mask 1841 replaces the password, its field, the validity, the rules and
                    // showInvalidRules.
                    newValue = CreatePasswordState.copy(oldValue, text, value, isValid, null, rules, isValid, false, 1841)
                } while (!flow.compareAndSet(oldValue, newValue))
            }
            is CreateEvent -> {
                // The password is read when the event is dispatched, before the coroutine starts.
                val password = receiver.state.value.password
                receiver.viewModelScope.launch { receiver.savePassword(password) }
            }
        }
    }
}
