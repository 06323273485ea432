package w7

import timber.log.Timber

suspend fun verifyCodeCoroutine(viewModel: LoginViewModel, code: String) {
    var prev: LoginUiState
    var next: LoginUiState
    // The snapshot's verificationId is sent with the code.
    val current = viewModel.state.value
    viewModel.stopPolling()

    val result = viewModel.accountUpdate.updateAccount(code, current.verificationId, true)
    if (result.isSuccess) {
        viewModel.emitEvent(VerificationSuccess)
    }

    val error = result.exceptionOrNull()
    if (error != null) {
        // A failure only sets isVerificationError. Other state is left as it is.
        Timber.d(error)
        do {
            prev = viewModel.state.value
            next = prev.copy(isVerificationError = true)
        } while (!viewModel.state.compareAndSet(prev, next))
    }
}
