package w7

import kotlinx.coroutines.CoroutineScope
import otp.verification.OtpValidationState
import otp.verification.OtpViewModel

/** Requests a new code for [phone] (the OnRequestNewCode job of [OtpViewModel]). */
class SendSmsCoroutine(private val viewModel: OtpViewModel, private val phone: String) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    var prev: OtpValidationState
    var next: OtpValidationState
    // compareAndSet retries against fresh state if another writer changed it in between, so
    // concurrent updates are kept.
    do {
        prev = viewModel.uiState.value
        // Mask 2015 sets isOtpRequestLoading only.
        next = OtpValidationState.`copy$default`(prev, null, false, false, false, true, false, 0, false, 2015)
    } while (!viewModel.uiState.compareAndSet(prev, next))

    val result = viewModel.validateUseCase.fetchAccount(phone)
    // A failure clears isOtpRequestSuccess and sets isOtpRequestError. Mask 1935 replaces the
    // three request flags.
    if (result.exceptionOrNull() == null) {
        do {
            prev = viewModel.uiState.value
            next = OtpValidationState.`copy$default`(prev, null, false, false, true, false, false, 0, false, 1935)
        } while (!viewModel.uiState.compareAndSet(prev, next))
    } else {
        do {
            prev = viewModel.uiState.value
            next = OtpValidationState.`copy$default`(prev, null, false, false, false, false, true, 0, false, 1935)
        } while (!viewModel.uiState.compareAndSet(prev, next))
    }
}
}
