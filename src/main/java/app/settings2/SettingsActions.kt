package app.settings2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The sign-out and account-deletion state the More screen shows. */
@Suppress("UNCHECKED_CAST")
val SettingsViewModel.deleteAccountState: StateFlow<LogoutState> get() = publicLogoutState as StateFlow<LogoutState>

/** The More screen's account button: false signs out, true deletes the account. */
fun SettingsViewModel.onAccountAction(deleteAccount: Boolean) {
    if (deleteAccount) deleteAccount() else logout()
}

/**
 * The tree holds no delete-account request (neither AccountRepository nor the middleware client
 * has one), so the attempt ends in the deletion error the More screen reports.
 */
fun SettingsViewModel.deleteAccount() {
    @Suppress("UNCHECKED_CAST")
    (logoutStateFlow as MutableStateFlow<LogoutState>).update { LogoutState.copy(it, false, false, false, true, 16) }
}
