package w7

suspend fun sendSmsCoroutine(viewModel: LoginViewModel, phone: String) {
    var prev: LoginUiState
    var next: LoginUiState
    // compareAndSet retries against fresh state if another writer changed it in between, so
    // concurrent updates are kept.
    do {
        prev = viewModel.state.value
        next = prev.copy(isLoading = true)
    } while (!viewModel.state.compareAndSet(prev, next))

    val result = viewModel.accountLookup.fetchAccount(phone)
    // A failure clears isSent and sets isError. Success also shows the code input.
    if (result.exceptionOrNull() == null) {
        do {
            prev = viewModel.state.value
            next = prev.copy(
                isSent = true,
                isCodeInputVisible = true,
                isLoading = false,
                isError = false,
            )
        } while (!viewModel.state.compareAndSet(prev, next))
    } else {
        do {
            prev = viewModel.state.value
            next = prev.copy(
                isSent = false,
                isLoading = false,
                isError = true,
            )
        } while (!viewModel.state.compareAndSet(prev, next))
    }
}
