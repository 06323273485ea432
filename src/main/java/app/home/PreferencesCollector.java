/*
 * FlowCollector that reacts to values for HomeViewModel in one of two modes set by caseIndex. Mode
 * 0 takes ApplicationPreferences and writes its locale code into the view model's app config
 * state. Any other mode takes a Boolean and calls reloadState when it is true. Both return Unit
 * without suspending.
 */
package app.home;

import app.navigation2.ApplicationState;
import app1001.common.domain.model.ApplicationPreferences;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
public final class PreferencesCollector implements FlowCollector {
    public final int caseIndex;
    public final HomeViewModel viewModel;
    public PreferencesCollector(HomeViewModel viewModel, int type) {
        super();
        this.caseIndex = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                {
                    // A value of another type throws ClassCastException here.
                    ApplicationPreferences prefs = (ApplicationPreferences) value;
                    MutableStateFlow<ApplicationState> stateFlow = viewModel.getAppConfigState();
                    ApplicationState prevState;
                    // retry until the locale update is applied atomically
                    do {
                        // compareAndSet fails if another writer replaced the state after getValue,
                        // so the loop re-reads and rebuilds the copy instead of overwriting that
                        // newer state.
                        prevState = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(prevState, ApplicationState.copy(prevState, prefs.getLocaleCode(), null, null, null, null, null, null, false, false, null, null, false, null, false, 0L, null, null, 524286)));
                    // R8 left only null checks of the download settings the Wi-Fi flag went to; the
                    // tree's configRepository is the middleware client, which holds none.
                    prefs.getDownloadOnlyOnWifi();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unboxing throws NullPointerException if the value is null, and
                    // ClassCastException if it is not a Boolean.
                    boolean isSignedIn = (Boolean) value;
                    // False leaves the view model untouched.
                    if (isSignedIn) {
                        viewModel.reloadState();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
