package app1001.common.feature.auth.otpResetPassword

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
import otp.verification.OtpCodeChanged
import otpverification.ResendOtpEvent
import otpverification.SubmitOtpEvent

/** The reset OTP screen's state: the typed code, the resend countdown and the check's result. */
data class OTPResetPasswordState(
    val code: String = "",
    val timerValue: Int = 0,
    val showResendTimer: Boolean = false,
    val isLoading: Boolean = false,
    val isInvalidCode: Boolean = false,
    val hasUnknownError: Boolean = false,
)

/** An event of the reset OTP screen, handed to [OTPResetPasswordViewModel.processEvent]. */
interface OTPResetPasswordEvent

/** "Resend code": a new reset code goes to [phoneNumber] and the countdown starts again. */
data class ResendCodeEvent(val phoneNumber: String) : OTPResetPasswordEvent

/**
 * The OTP step of the password reset (ProviderSwitch 8, `v7.o`; the sign-up step is OtpViewModel): the
 * code was sent from the password screen, so the countdown runs from the start; a right code gives the
 * reset token the new password is set with, and an event tells the screen to go on.
 */
class OTPResetPasswordViewModel(
    private val verifyUseCase: AccountUpdateUseCase,
    private val sendCodeUseCase: AccountLookup,
    private val configProvider: CmsContentUseCase,
) : ViewModelBase<OTPResetPasswordState>() {
    override val state = MutableStateFlow(OTPResetPasswordState())
    private var timerJob: Job? = null

    init {
        startCountDown()
    }

    fun processEvent(event: OTPResetPasswordEvent) {
        when (event) {
            is OtpCodeChanged -> state.update { it.copy(code = event.code, isInvalidCode = false, hasUnknownError = false) }
            is ResendCodeEvent -> resend(event.phoneNumber)
            is ResendOtpEvent -> resend(event.phoneNumber)
            is SubmitOtpEvent -> launchWithLoading {
                verifyUseCase.updateAccount(event.phoneNumber, state.value.code, false)
                    .onSuccess {
                        timerJob?.cancel()
                        sendEffect(Unit)
                    }
                    .onFailure { state.update { it.copy(isInvalidCode = true) } }
            }
        }
    }

    private fun resend(phoneNumber: String) {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            val sent = sendCodeUseCase.fetchAccount(phoneNumber)
            state.update { it.copy(isLoading = false, hasUnknownError = sent.isFailure) }
            if (sent.isSuccess) startCountDown()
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
