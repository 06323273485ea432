/*
 * Adapts a source flow for SettingsViewModel. Collecting this flow collects the source through a
 * new SettingsCollector that receives the downstream collector, the view model and a mode chosen
 * from this flow's mode. Each collect call creates its own SettingsCollector.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewStateFlow implements Flow {
    public final int mode;
    public final Flow source;
    public final SettingsViewModel viewModel;

    public ViewStateFlow(Flow flow, SettingsViewModel settingsViewModel, int mode) {
        this.mode = mode;
        this.source = flow;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        Unit unit = Unit.INSTANCE;
        SettingsViewModel settingsViewModel = this.viewModel;
        Flow upstream = this.source;
        // The mode tells the collector which source it is handling
        switch (this.mode) {
            case 0:
                result = upstream.collect(new SettingsCollector(collector, settingsViewModel, 0), continuation);
                // Passes the suspension marker through while the source is suspended; once
                // collection finishes, the result is Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            default:
                result = upstream.collect(new SettingsCollector(collector, settingsViewModel, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        }
    }
}
