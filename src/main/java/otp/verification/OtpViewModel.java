package otp.verification;

import select.DispatcherProvider;
import select.LaunchedJob;
import select.ScopeJob;
import select.StateFlowFactory;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.content.AccountUpdateUseCase;
import app.content.AccountLookup;
import app.content.AppRepository;

import domain.AccountLookupRepository;
import domain.AccountUpdateRepository;
import domain.ConfigRepository;

import app.tracking.TrackerGroup;

import kotlin.jvm.internal.Intrinsics;
import viewmodel.ViewModelBase;

import coroutines.BuildersKt;

import lifecycle.ViewModelKt;

import locator.ServiceLocator;

/**
 * Holds the screen state in uiState and turns each OtpEvent into an update of it. timerJob is the
 * running countdown, if there is one.
 */
public final class OtpViewModel extends ViewModelBase {
    public final ConfigRepository configProvider;
    public LaunchedJob timerJob;
    public final AccountUpdateRepository requestUseCase;
    public int resendCount;
    public final AccountLookupRepository validateUseCase;
    public final MutableStateFlow uiState;

    public OtpViewModel(AccountUpdateUseCase accountUpdateUseCase, AccountLookup accountLookup, AppRepository configProvider) {
        this.requestUseCase = accountUpdateUseCase;
        this.validateUseCase = accountLookup;
        this.configProvider = configProvider;
        MutableStateFlow stateFlow = StateFlowFactory.mutableStateFlow(OtpValidationState.DEFAULT);
        this.uiState = stateFlow;
        Object value = stateFlow.getValue();
        // compareAndSet fails when another writer changed the state after it was read. The copy is
        // then rebuilt from the newer value so no update is lost.
        while (true) {
            OtpValidationState state = (OtpValidationState) value;
            // Mask 1919 keeps every field except timerValue, which starts at the configured resend
            // timer.
            if (stateFlow.compareAndSet(value, OtpValidationState.copy$default(state, (String) null, false, false, false, false, false, ((AppRepository) this.configProvider).getConfig().getResendOTPTimer(), false, 1919))) {
                break;
            }
            value = stateFlow.getValue();
        }
    }

    @Override
    public final StateFlow getState() {
        return this.uiState;
    }

    public final void handleEvent(OtpEvent otpEvent) {
        Intrinsics.checkNotNullParameter(otpEvent, "event");
        if (otpEvent instanceof OnRequestNewCode) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new PromoDefaults(this, ((OnRequestNewCode) otpEvent).phoneNumber, null), 3);
        } else if (Intrinsics.areEqual(otpEvent, OnStartCountDown.INSTANCE)) {
            ScopeJob runningJob = this.timerJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            MutableStateFlow mutableStateFlow = this.uiState;
            Object value = mutableStateFlow.getValue();
            while (true) {
                OtpValidationState otpValidationState = (OtpValidationState) value;
                // Mask 1647 sets isOtpRequestSuccess to false, timerValue to 0 and startCountDown
                // to true, and keeps the rest.
                if (mutableStateFlow.compareAndSet(value, OtpValidationState.copy$default(otpValidationState, (String) null, false, false, false, false, false, 0, true, 1647))) {
                    break;
                }
                value = mutableStateFlow.getValue();
            }
            int resendOTPTimer = ((AppRepository) this.configProvider).getConfig().getResendOTPTimer();
            // The timer was just set to 0, so this normally reloads it from the config value. A
            // concurrent write in between can skip the reload.
            if (((OtpValidationState) mutableStateFlow.getValue()).timerValue == 0) {
                Object timerValue = mutableStateFlow.getValue();
                while (true) {
                    OtpValidationState timerState = (OtpValidationState) timerValue;
                    if (mutableStateFlow.compareAndSet(timerValue, OtpValidationState.copy$default(timerState, (String) null, false, false, false, false, false, resendOTPTimer, false, 1919))) {
                        break;
                    }
                    timerValue = mutableStateFlow.getValue();
                }
            }
            // Any earlier countdown is cancelled before launching, so only one CountDownTask is
            // held in timerJob.
            ScopeJob previousJob = this.timerJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            this.timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), DispatcherProvider.background, 0, new CountDownTask(this, null), 2);
        } else if (Intrinsics.areEqual(otpEvent, OnRefreshTimer.INSTANCE)) {
            MutableStateFlow mutableStateFlow = this.uiState;
            Object value = mutableStateFlow.getValue();
            while (true) {
                OtpValidationState otpValidationState = (OtpValidationState) value;
                // Writes the current timerValue back with mask 1919, so every field keeps its
                // value in a new instance.
                if (mutableStateFlow.compareAndSet(value, OtpValidationState.copy$default(otpValidationState, (String) null, false, false, false, false, false, ((OtpValidationState) mutableStateFlow.getValue()).timerValue, false, 1919))) {
                    break;
                }
                value = mutableStateFlow.getValue();
            }
        } else if (otpEvent instanceof OnCountResend) {
            // resendCount is a plain int and is not updated through the compare-and-set loop.
            this.resendCount++;
        } else if (otpEvent instanceof OnUpdateOtpCode) {
            MutableStateFlow mutableStateFlow = this.uiState;
            OnUpdateOtpCode onUpdateOtpCode = (OnUpdateOtpCode) otpEvent;
            Object value = mutableStateFlow.getValue();
            while (true) {
                OtpValidationState otpValidationState = (OtpValidationState) value;
                // Mask 2046 replaces only code with the typed text.
                if (mutableStateFlow.compareAndSet(value, OtpValidationState.copy$default(otpValidationState, onUpdateOtpCode.code, false, false, false, false, false, 0, false, 2046))) {
                    break;
                }
                value = mutableStateFlow.getValue();
            }
        } else if (Intrinsics.areEqual(otpEvent, OnClearError.INSTANCE)) {
            MutableStateFlow mutableStateFlow = this.uiState;
            Object value = mutableStateFlow.getValue();
            while (true) {
                OtpValidationState otpValidationState = (OtpValidationState) value;
                // Mask 2043 sets only isError to false. It returns because no later branch
                // applies.
                if (mutableStateFlow.compareAndSet(value, OtpValidationState.copy$default(otpValidationState, (String) null, false, false, false, false, false, 0, false, 2043))) {
                    return;
                }
                value = mutableStateFlow.getValue();
            }
        } else if (otpEvent instanceof OnValidateOtpCode) {
            ((TrackerGroup) ServiceLocator.get()).sendEvent("otp_signup");
            // The tracking event is sent before the validation request starts.
            launchRequest(new ValidateCodeTask(this, ((OnValidateOtpCode) otpEvent).phoneNumber, null));
        }
    }
}
