/*
 * Holds the settings screen's view state and the sign-out/account-deletion state, and builds both
 * in the constructor. The constructor seeds the view state with the phone and email stored
 * locally. It then starts two ViewStateFlow collectors in the view-model scope: mode 0 over the
 * preferences subscription flow and mode 1 over the account auth state. Next it launches the
 * initial load and finally writes the image base URL into the view state. Each public action hands
 * a block to launchWithLoading, and both states are exposed as StateFlows.
 */
package app.settings2;

import app1001.common.domain.model.AuthState;
import app1001.common.domain.model.subscription.PackageType;
import androidx.lifecycle.ViewModelKt;
import app.base.ViewModelBase;
import app.settings.AppConfigRepository;
import app.settings.PreferencesRepository;
import app.content.AccountFetchUseCase2;
import app.content.AccountHolder;
import app.content.AccountStateUseCase;
import app.content.PlaybackProgressTracker;
import app.content.SubscriptionDataSource;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app1001.common.data.local.datasource.LocalUserAuthDataSource;

public final class SettingsViewModel extends ViewModelBase {
    public final AccountFetchUseCase2 sessionUseCase;
    public final AccountStateUseCase accountRepository;
    public final PreferencesRepository settingsStore;
    public final SubscriptionDataSource subscriptionStore;
    public final CoroutineDispatcher dispatcher;
    // One item per completed sign-out, for the screen that leaves when it happens.
    public final MutableSharedFlow logoutEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /**
     * Backs publicLogoutState, which is a read-only view made by asStateFlow; it starts with all
     * five flags false.
     */
    public final MutableStateFlow<LogoutState> logoutStateFlow;
    public final StateFlow<LogoutState> publicLogoutState;
    public final MutableStateFlow settingsState;
    public final MutableStateFlow retryCount;
    public final MutableStateFlow loadingState;
    public Job job;

    public SettingsViewModel(
            PlaybackProgressTracker accountState,
            AccountFetchUseCase2 sessionUseCase,
            AccountStateUseCase accountRepository,
            PreferencesRepository settingsStore,
            SubscriptionDataSource subscriptionStore,
            CoroutineDispatcher dispatchers,
            AppConfigRepository configRepository,
            LocalUserAuthDataSource localUserAuthDataSource,
            AccountHolder prefsCryptography) {
        super();
        // Only this dependency is null-checked, and the check runs before any state is built.
        Intrinsics.checkNotNullParameter(localUserAuthDataSource, "localUserAuthDataSource");
        this.sessionUseCase = sessionUseCase;
        this.accountRepository = accountRepository;
        this.settingsStore = settingsStore;
        this.subscriptionStore = subscriptionStore;
        this.dispatcher = dispatchers;


        MutableStateFlow<LogoutState> logoutStateFlow = StateFlowKt.MutableStateFlow(new LogoutState(false, false, false, false, false));
        this.logoutStateFlow = logoutStateFlow;
        this.publicLogoutState = FlowKt.asStateFlow(logoutStateFlow);

        // Collection starts at once (Eagerly) and lasts as long as the view-model scope; until the
        // auth source emits, the value is AuthState.Anonymous.
        StateFlow logoutWarningFlow = FlowKt.stateIn(
                prefsCryptography.getAuthState(),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                AuthState.Anonymous.INSTANCE
        );

        // Starting view state: empty end date and image URL, Free package, no subscription, not
        // loading and no error. Phone number and email are read once here from the local auth
        // source.
        MutableStateFlow settingsState = StateFlowKt.MutableStateFlow(
                new SettingsViewState(
                        "",
                        PackageType.Free.INSTANCE,
                        localUserAuthDataSource.phoneNumber(),
                        localUserAuthDataSource.userEmail(),
                        "",
                        null,
                        false,
                        null
                )
        );
        this.settingsState = settingsState;

        this.retryCount = StateFlowKt.MutableStateFlow(0);
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

        Flow prefsState = settingsStore.subscriptionFlow;

        // Each ViewStateFlow wraps its source in a SettingsCollector of the given mode, and
        // launchIn collects it for the life of the view-model scope. Mode 0 handles the preference
        // subscription flow and mode 1 handles the auth state.
        FlowKt.launchIn(new ViewStateFlow(prefsState, this, 0), ViewModelKt.getViewModelScope(this));
        FlowKt.launchIn(new ViewStateFlow(logoutWarningFlow, this, 1), ViewModelKt.getViewModelScope(this));

        // Launched before the image base URL is written below, so the view state may still hold an
        // empty baseImageUrl when the load begins.
        launchWithLoading(new InitialLoadBlock(this));

        // The configuration is read synchronously in the constructor.
        String baseImageUrl = configRepository.getConfiguration().getImageResizerServiceUrl();
        // Atomically set the image base URL on the current view state
        MutableStateFlow state;
        Object value;
        // Compare-and-set loop: read the current state, copy it with only baseImageUrl replaced,
        // and retry if a collector changed the state in between so that neither update is lost.
        // Flags 239 is 255 minus 16, which keeps every field except bit 16.
        do {
            state = this.settingsState;
        } while (!state.compareAndSet(value = state.getValue(),
                SettingsViewState.copy((SettingsViewState) value, null, null, null, baseImageUrl, null, null, 239)));
    }

    @Override
    public final StateFlow getState() {
        // Returns the mutable view-state flow typed as StateFlow, so callers see the same instance
        // the collectors update.
        return settingsState;
    }

    /**
     * The sign-out and account-deletion state the More screen shows.
     */
    public final StateFlow<LogoutState> getDeleteAccountState() {
        return publicLogoutState;
    }

    /**
     * Signs out (SettingsEvent.Load).
     */
    public final void loadSettings() {
        launchWithLoading(new LogoutBlock(this));
    }

    /**
     * Deletes the account (SettingsEvent.Clear).
     */
    public final void clearSettings() {
        launchWithLoading(new DeleteAccountBlock(this));
    }

    /**
     * Reads the active subscription again (SettingsEvent.Retry), on the retry dispatcher.
     */
    public final void retryLoop() {
        // Launches the same InitialLoadBlock that the constructor starts.
        launchWithLoading(new InitialLoadBlock(this));
    }

    /**
     * Returns the dispatcher passed to the constructor rather than a delay value.
     */
    public final CoroutineDispatcher getRetryDelay() {
        return dispatcher;
    }
}
