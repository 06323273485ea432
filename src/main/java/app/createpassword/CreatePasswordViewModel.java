package app.createpassword;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.base.ViewModelBase;

import app.content.AccountInfoUseCase;
import app.content.AccountSessionLookup;
import app.content.RatingFilterLambda;

public final class CreatePasswordViewModel extends ViewModelBase<CreatePasswordState> {
    public final AccountSessionLookup authSource;
    public final AccountInfoUseCase passwordSource;
    public final MutableStateFlow<CreatePasswordState> stateFlow;

    public CreatePasswordViewModel(AccountSessionLookup authSource, AccountInfoUseCase passwordSource) {
        this.authSource = authSource;
        this.passwordSource = passwordSource;
        // Assigned before the launch below, which receives this and may read the state. Observers
        // see EMPTY until the first update.
        this.stateFlow = StateFlowKt.MutableStateFlow(CreatePasswordState.EMPTY);
        launchWithLoading(new LoadStateBlock(this));
        // The state and the progress flag are combined into whether the password can be sent, which
        // each emission writes into the state's continue-button flag.
        Flow combinedFlowV = FlowKt.distinctUntilChanged(FlowKt.combine(passwordFlow(), rulesFlow(), new RatingFilterLambda(1, null)));
        FlowKt.launchIn(FlowKt.onEach(combinedFlowV, new ContinueButtonUpdate(this)), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final StateFlow<CreatePasswordState> getState() {
        return this.stateFlow;
    }

    public final MutableStateFlow<CreatePasswordState> getMutableState() {
        return this.stateFlow;
    }

    /**
     * Sets the typed password on the signed-in account (svod/users/password); the button stays off
     * meanwhile.
     */
    public final void savePassword(String password) {
        launchWithLoading(new SavePasswordBlock(this, password));
    }

    public final Flow passwordFlow() {
        return this.stateFlow;
    }

    /**
     * Whether the password is being saved: the button stays off meanwhile.
     */
    public final Flow rulesFlow() {
        return progressFlow();
    }
}
