package otp.verification

import app.base.ViewModelBase
import app.content.AccountLookup
import app.content.AccountUpdateUseCase
import app.content.CmsContentUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The reset OTP screen's state: the typed code, the resend countdown and the check's result. */
data class OtpResetPasswordState(
    val code: String = "",
    val timerValue: Int = 0,
    val showResendTimer: Boolean = false,
    val isLoading: Boolean = false,
    val isInvalidCode: Boolean = false,
    val hasUnknownError: Boolean = false,
    val isVerified: Boolean = false,
)

/** Events of the reset OTP screen. */
sealed interface OtpResetPasswordEvent

/** The code field changed. */
data class OtpCodeChanged(val code: String) : OtpResetPasswordEvent

/** "Resend code": a new reset code goes to [phoneNumber] and the countdown starts again. */
data class ResendOtpEvent(val phoneNumber: String) : OtpResetPasswordEvent

/** The typed code is checked as the reset code of [phoneNumber]. */
data class SubmitOtpEvent(val phoneNumber: String) : OtpResetPasswordEvent

/**
 * The OTP step of the password reset (ProviderSwitch 8, `v7.o`; the sign-up step is [OtpViewModel]): the
 * code was sent from the password screen, so the countdown runs from the start; a right code gives the
 * reset token the new password is set with.
 */
class OtpResetPasswordViewModel(
    private val verifyUseCase: AccountUpdateUseCase,
    private val sendCodeUseCase: AccountLookup,
    private val configProvider: CmsContentUseCase,
) : ViewModelBase<OtpResetPasswordState>() {
    override val state = MutableStateFlow(OtpResetPasswordState())
    private var timerJob: Job? = null

    init {
        startCountDown()
    }

    fun processEvent(event: OtpResetPasswordEvent) {
        when (event) {
            is OtpCodeChanged -> state.update { it.copy(code = event.code, isInvalidCode = false, hasUnknownError = false) }
            is ResendOtpEvent -> viewModelScope.launch {
                state.update { it.copy(isLoading = true) }
                val sent = sendCodeUseCase.fetchAccount(event.phoneNumber)
                state.update { it.copy(isLoading = false, hasUnknownError = sent.isFailure) }
                if (sent.isSuccess) startCountDown()
            }
            is SubmitOtpEvent -> launchWithLoading {
                verifyUseCase.updateAccount(event.phoneNumber, state.value.code, false)
                    .onSuccess {
                        timerJob?.cancel()
                        state.update { it.copy(isVerified = true) }
                    }
                    .onFailure { state.update { it.copy(isInvalidCode = true) } }
            }
        }
    }

    /** Counts the configured resend timer down once a second; the resend button waits for 0. */
    private fun startCountDown() {
        timerJob?.cancel()
        state.update { it.copy(timerValue = configProvider.config.resendOTPTimer, showResendTimer = true) }
        timerJob = viewModelScope.launch {
            while (state.value.timerValue > 0) {
                delay(1000L)
                state.update { it.copy(timerValue = it.timerValue - 1) }
            }
            state.update { it.copy(showResendTimer = false) }
        }
    }
}
