package w7

import kotlinx.coroutines.CoroutineScope
import otp.verification.OtpValidationState
import otp.verification.OtpViewModel
import timber.log.Timber

/** Checks the typed code for [phone] (the OnValidateOtpCode request of [OtpViewModel]). */
class VerifyCodeCoroutine(private val viewModel: OtpViewModel, private val phone: String) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    var prev: OtpValidationState
    var next: OtpValidationState
    // The snapshot's code is sent with the phone number.
    val current = viewModel.uiState.value
    viewModel.timerJob?.cancel(null)

    val result = viewModel.requestUseCase.updateAccount(phone, current.code, true)
    if (result.isSuccess) {
        do {
            prev = viewModel.uiState.value
            // Mask 2045 sets isPhoneValidated only.
            next = OtpValidationState.`copy$default`(prev, null, true, false, false, false, false, 0, false, 2045)
        } while (!viewModel.uiState.compareAndSet(prev, next))
    }

    val error = result.exceptionOrNull()
    if (error != null) {
        // A failure only sets isError. Other state is left as it is.
        Timber.d(error)
        do {
            prev = viewModel.uiState.value
            // Mask 2043 sets isError only.
            next = OtpValidationState.`copy$default`(prev, null, false, true, false, false, false, 0, false, 2043)
        } while (!viewModel.uiState.compareAndSet(prev, next))
    }
}
}
