package app.resetpassword;

import app.base.ViewModelBase;

import androidx.lifecycle.ViewModelKt;

import app.content.AccountFetchUseCase2;
import app.content.AccountInfoUseCase;
import app.content.AccountSessionLookup;
import app.content.RatingFilterLambda;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
/**
 * Сброс пароля: валидация паролей, совпадение. State: reset password state (isPasswordValid, isPasswordResetSuccess, authError, passwordRules, enableContinueButton).
 */
public final class ResetPasswordViewModel extends ViewModelBase<ResetPasswordState> {

    public final AccountSessionLookup repository;
    public final AccountInfoUseCase navigator;
    public final AccountFetchUseCase2 analytics;
    /**
     * Starts from ResetPasswordState.INSTANCE, the all-defaults state.
     */
    public final MutableStateFlow<ResetPasswordState> state = StateFlowKt.MutableStateFlow(ResetPasswordState.INSTANCE);

    public ResetPasswordViewModel(AccountSessionLookup repository, AccountInfoUseCase navigator, AccountFetchUseCase2 analytics) {
        this.repository = repository;
        this.navigator = navigator;
        this.analytics = analytics;

        // Constructor order: the load job first, then the combination of primaryFlow and
        // secondaryFlow that drives the continue button.
        launchWithLoading(new LoadStateContinuation(this));

        Flow flowCombined = FlowKt.combine(primaryFlow(), secondaryFlow(), new RatingFilterLambda(2, null));
        Flow stickyState = FlowKt.distinctUntilChanged(flowCombined);
        FlowKt.launchIn(FlowKt.onEach(stickyState, new ContinueButtonUpdate(this)), ViewModelKt.getViewModelScope(this));
    }

    public final Flow primaryFlow() {
        return state;
    }

    /**
     * Whether the new password is being saved: the button stays off meanwhile.
     */
    public final Flow secondaryFlow() {
        return progressFlow();
    }

    @Override
    public final StateFlow<ResetPasswordState> getState() {
        return state;
    }
}
