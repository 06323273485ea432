/*
 * Drives OTP verification. It owns a MutableStateFlow of OtpValidationState, exposed through
 * getState, and updates it for events passed to handleEvent. Each update reads the current value,
 * builds a replacement with OtpValidationState.copy$default and a mask that keeps the untouched
 * fields, and retries compareAndSet until no concurrent change got in between. Longer work runs in
 * coroutines launched in the view-model scope. The countdown coroutine is held in timerJob so a
 * new countdown can cancel the old one.
 */
package otp.verification;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.content.AccountUpdateUseCase;
import app.content.AccountLookup;
import app.content.CmsContentUseCase;

import app.tracking.EventBus;
import app.tracking.TrackerGroup;

import kotlin.jvm.internal.Intrinsics;
import app.base.ViewModelBase;

import androidx.lifecycle.ViewModelKt;

import w7.PollLoopCoroutine;
import w7.SendSmsCoroutine;
import w7.VerifyCodeCoroutine;

public final class OtpViewModel extends ViewModelBase {
    public final CmsContentUseCase configProvider;
    /**
     * Handle of the countdown coroutine; null until the first start event, and cancelled before
     * each replacement.
     */
    public Job timerJob;
    public final AccountUpdateUseCase requestUseCase;
    public int resendCount;
    public final AccountLookup validateUseCase;
    public final MutableStateFlow<OtpValidationState> uiState;

    public OtpViewModel(AccountUpdateUseCase accountUpdateUseCase, AccountLookup accountLookup, CmsContentUseCase configProvider) {
        this.requestUseCase = accountUpdateUseCase;
        this.validateUseCase = accountLookup;
        this.configProvider = configProvider;
        MutableStateFlow<OtpValidationState> stateFlow = StateFlowKt.MutableStateFlow(OtpValidationState.DEFAULT);
        this.uiState = stateFlow;
        OtpValidationState value = stateFlow.getValue();
        while (true) {
            OtpValidationState state = value;
            // Mask 1919 keeps every field but timerValue, so the flow starts as DEFAULT with the
            // timer set to the configured resend interval.
            if (stateFlow.compareAndSet(value, OtpValidationState.copy$default(state, (String) null, false, false, false, false, false, this.configProvider.getConfig().getResendOTPTimer(), false, 1919))) {
                break;
            }
            value = stateFlow.getValue();
        }
    }

    @Override
    public final StateFlow getState() {
        return this.uiState;
    }

    /**
     * Matches singleton events by equality and data events by instanceof. An event matching no
     * branch changes nothing.
     */
    public final void handleEvent(OtpEvent otpEvent) {
        Intrinsics.checkNotNullParameter(otpEvent, "event");
        if (otpEvent instanceof OnRequestNewCode) {
            // Launched without waiting for it; SendSmsCoroutine receives this view model and the
            // phone number.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendSmsCoroutine(this, ((OnRequestNewCode) otpEvent).phoneNumber));
        } else if (Intrinsics.areEqual(otpEvent, OnStartCountDown.INSTANCE)) {
            Job runningJob = this.timerJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            MutableStateFlow<OtpValidationState> mutableStateFlow = this.uiState;
            OtpValidationState value = mutableStateFlow.getValue();
            while (true) {
                OtpValidationState otpValidationState = value;
                // Mask 1647 sets isOtpRequestSuccess to false, timerValue to 0 and startCountDown
                // to true, and keeps the rest.
                if (mutableStateFlow.compareAndSet(value, OtpValidationState.copy$default(otpValidationState, (String) null, false, false, false, false, false, 0, true, 1647))) {
                    break;
                }
                value = mutableStateFlow.getValue();
            }
            int resendOTPTimer = this.configProvider.getConfig().getResendOTPTimer();
            // The timer was just zeroed, so unless another update got in first it is reset with
            // mask 1919. Example: with a configured interval of 60 the state ends with
            // startCountDown true and timerValue 60.
            if (mutableStateFlow.getValue().timerValue == 0) {
                OtpValidationState timerValue = mutableStateFlow.getValue();
                while (true) {
                    OtpValidationState timerState = timerValue;
                    if (mutableStateFlow.compareAndSet(timerValue, OtpValidationState.copy$default(timerState, (String) null, false, false, false, false, false, resendOTPTimer, false, 1919))) {
                        break;
                    }
                    timerValue = mutableStateFlow.getValue();
                }
            }
            Job previousJob = this.timerJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            // The new PollLoopCoroutine runs on the Default dispatcher and becomes the job the
            // next start event cancels.
            this.timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new PollLoopCoroutine(this));
        } else if (Intrinsics.areEqual(otpEvent, OnRefreshTimer.INSTANCE)) {
            MutableStateFlow<OtpValidationState> mutableStateFlow = this.uiState;
            OtpValidationState value = mutableStateFlow.getValue();
            while (true) {
                OtpValidationState otpValidationState = value;
                // Writes back the timerValue just read from the flow using mask 1919, so every
                // field keeps its value.
                if (mutableStateFlow.compareAndSet(value, OtpValidationState.copy$default(otpValidationState, (String) null, false, false, false, false, false, mutableStateFlow.getValue().timerValue, false, 1919))) {
                    break;
                }
                value = mutableStateFlow.getValue();
            }
        } else if (otpEvent instanceof OnCountResend) {
            // Counts resend requests outside the state flow, so observers of getState never see
            // the count.
            this.resendCount++;
        } else if (otpEvent instanceof OnUpdateOtpCode) {
            MutableStateFlow<OtpValidationState> mutableStateFlow = this.uiState;
            OnUpdateOtpCode onUpdateOtpCode = (OnUpdateOtpCode) otpEvent;
            OtpValidationState value = mutableStateFlow.getValue();
            while (true) {
                OtpValidationState otpValidationState = value;
                // Mask 2046 replaces only code, with the value the user typed.
                if (mutableStateFlow.compareAndSet(value, OtpValidationState.copy$default(otpValidationState, onUpdateOtpCode.code, false, false, false, false, false, 0, false, 2046))) {
                    break;
                }
                value = mutableStateFlow.getValue();
            }
        } else if (Intrinsics.areEqual(otpEvent, OnClearError.INSTANCE)) {
            MutableStateFlow<OtpValidationState> mutableStateFlow = this.uiState;
            OtpValidationState value = mutableStateFlow.getValue();
            while (true) {
                OtpValidationState otpValidationState = value;
                // Mask 2043 replaces only isError, setting it to false. The return leaves
                // handleEvent once the swap succeeds.
                if (mutableStateFlow.compareAndSet(value, OtpValidationState.copy$default(otpValidationState, (String) null, false, false, false, false, false, 0, false, 2043))) {
                    return;
                }
                value = mutableStateFlow.getValue();
            }
        } else if (otpEvent instanceof OnValidateOtpCode) {
            ((TrackerGroup) EventBus.Companion.getTrackers()).sendEvent("otp_signup");
            // launchWithLoading comes from ViewModelBase. The tracking event is sent before the
            // verification coroutine is started.
            launchWithLoading(new VerifyCodeCoroutine(this, ((OnValidateOtpCode) otpEvent).phoneNumber));
        }
    }
}
