package app.splash

import kotlinx.coroutines.flow.update

class LoadSplashState(
    private val viewModel: SplashViewModel
) {
    suspend fun run() {
        viewModel.accountFetchUseCase.fetchAccount()
        // isAccountLoaded is set only after fetchAccount returns; if it throws, state stays unchanged.
        viewModel.state.update { it.copy(isAccountLoaded = true) }
    }
}
