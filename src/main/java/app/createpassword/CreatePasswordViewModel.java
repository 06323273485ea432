package app.createpassword;

import select.StateFlowFactory;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.network.SwitchingFlow;

import viewmodel.ViewModelBase;

import account.AccountInfoSource;
import account.CancelSubscriptionState;

import app.content.AccountInfoUseCase;
import app.content.AccountSessionLookup;
import app.content.RatingFilterLambda;

public final class CreatePasswordViewModel extends ViewModelBase {
    public final CancelSubscriptionState authSource;
    public final AccountInfoSource passwordSource;
    public final MutableStateFlow stateFlow;

    public CreatePasswordViewModel(AccountSessionLookup authSource, AccountInfoUseCase passwordSource) {
        this.authSource = authSource;
        this.passwordSource = passwordSource;
        // Assigned before the launch below, which receives this and may read the state. Observers
        // see EMPTY until the first update.
        this.stateFlow = StateFlowFactory.create(CreatePasswordState.EMPTY);
        launch(new LoadStateBlock(this, null));
        // Password and rules streams are combined into one. Each emission goes through
        // SwitchingFlow together with this view model.
        Flow combinedFlowV = bo.f_2.V(bo.f_2.k0(passwordFlow(), rulesFlow(), new RatingFilterLambda(1, null)));
        bo.f_2.F0(new SwitchingFlow(3, combinedFlowV, this), qa.a.n(this));
    }

    @Override
    public final StateFlow getState() {
        return this.stateFlow;
    }
}
