package app.resetpassword;

import app.base.ViewModelBase;

import app.content.AccountFetchUseCase2;
import app.content.AccountInfoUseCase;
import app.content.AccountSessionLookup;
import app.content.RatingFilterLambda;

import app.domain.Analytics;
import app.domain.CancelSubscriptionState;
import app.domain.Navigator;

import app.network.SwitchingFlow;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
/**
 * Сброс пароля: валидация паролей, совпадение. State: reset password state (isPasswordValid, isPasswordResetSuccess, authError, passwordRules, enableContinueButton).
 */
public final class ResetPasswordViewModel extends ViewModelBase {

    public final CancelSubscriptionState repository;
    public final Navigator navigator;
    public final Analytics analytics;
    /**
     * Starts from ResetPasswordState.INSTANCE, the all-defaults state.
     */
    public final MutableStateFlow<ResetPasswordState> state = bk.f0_2.k(ResetPasswordState.INSTANCE);

    public ResetPasswordViewModel(AccountSessionLookup repository, AccountInfoUseCase navigator, AccountFetchUseCase2 analytics) {
        this.repository = repository;
        this.navigator = navigator;
        this.analytics = analytics;

        // Constructor order: initialize first, then the load job, then the combination of
        // primaryFlow and secondaryFlow fed to SwitchingFlow.
        initialize();

        launch(new LoadStateContinuation(this, null));

        Flow flowCombined = bo.f_2.k0(primaryFlow(), secondaryFlow(), new RatingFilterLambda(2, null));
        Flow stickyState = bo.f_2.V(flowCombined);
        bo.f_2.F0(new SwitchingFlow(4, stickyState, this), qa.a.n(this));
    }

    @Override
    public final StateFlow getState() {
        return state;
    }
}
