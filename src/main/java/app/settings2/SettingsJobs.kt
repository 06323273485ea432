package app.settings2

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Suppress("UNCHECKED_CAST")
internal val SettingsViewModel.viewState get() = settingsState as MutableStateFlow<SettingsViewState>

/** Reads the active subscription (svod/subscription): its package and end date. */
class InitialLoadBlock(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val active = viewModel.subscriptionStore.subscriptionRepository.getActiveSubscription()
        val subscription = active.getOrNull()?.subscriptions?.firstOrNull()
        viewModel.viewState.update {
            // Mask 28 replaces the end date, the package, the subscription and the error; loading ends.
            SettingsViewState.copy(
                it, subscription?.endDate.orEmpty(), PackageType.valueFor(subscription?.packageCode ?: 0), null, null,
                subscription, active.exceptionOrNull()?.message, 28,
            )
        }
    }
}

/**
 * Mode 0: the stored package type becomes the screen's; mode 1: a sign-in reads the subscription
 * again, a sign-out clears it.
 */
class SettingsCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: SettingsViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> viewModel.viewState.update { SettingsViewState.copy(it, null, value as PackageType, null, null, null, null, 253) }
            else -> if (value is AuthState.LoggedIn) {
                kotlinx.coroutines.coroutineScope { InitialLoadBlock(viewModel).invoke(this) }
            } else {
                viewModel.viewState.update { SettingsViewState.copy(it, "", PackageType.Free, null, null, null, null, 92) }
            }
        }
        downstream.emit(value)
    }
}

/** Signs out (svod/users/logout; the tokens are dropped); a done sign-out is a logout event. */
class LogoutBlock(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val logout = viewModel.logoutStateFlow as MutableStateFlow<LogoutState>
        logout.update { LogoutState.copy(it, true, false, false, false, 28) }
        val done = viewModel.sessionUseCase.fetchAccount()
        logout.update { LogoutState.copy(it, false, done.isSuccess, false, false, 28) }
        if (done.isSuccess) (viewModel.logoutEvents as MutableSharedFlow<Any?>).tryEmit(Unit)
    }
}

/** Deletes the account (DELETE svod/users; the tokens are dropped): deleted, or the deletion error. */
class DeleteAccountBlock(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.logoutStateFlow
        state.update { LogoutState.copy(it, true, false, false, false, 2) }
        val deleted = viewModel.accountRepository.accountRepository.deleteAccount()
        state.update { LogoutState.copy(it, false, false, deleted.isSuccess, deleted.isFailure, 2) }
    }
}
