/*
 * Marks user data as loading and fetches the account. On success it clears tokens and analytics
 * user data, and either outcome ends loading with isError set.
 */
package app.home

import kotlinx.coroutines.flow.update

suspend fun clearUserData(viewModel: HomeViewModel) {
    viewModel.userDataState.update {
        it.copy(isLoading = true)
    }
    viewModel.accountFetchUseCase.fetchAccount()
        .onSuccess {
            viewModel.tokenRepository.clear()
            viewModel.analyticsHelper.clearUserData()
            viewModel.userDataState.update { state ->
                state.copy(isLoading = false, isError = false)
            }
        }
        .onFailure {
            viewModel.userDataState.update { state ->
                state.copy(isLoading = false, isError = true)
            }
        }

    // Checked after either outcome, so state reloads only while safe mode is active.
    if (viewModel.safeModeState.value.activateSafeMode) {
        viewModel.reloadState()
    }
}
