/*
 * A flow that forwards an upstream flow to a collector through a ContentTabsCollector bound to the
 * view model. index picks the collector's mode: 0 passes 0, and any other value passes 1. collect
 * returns the suspension marker when the upstream collection suspends, and Unit once it completes.
 */
package app.details;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowDetailFlow implements Flow {
    public final int index;
    public final Flow upstream;
    public final EpisodeDetailViewModel viewModel;

    public ShowDetailFlow(Flow upstream, EpisodeDetailViewModel viewModel, int index) {
        this.index = index;
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        // The two cases differ only in the mode number handed to the wrapping collector.
        switch (this.index) {
            case 0:
                Object collect = this.upstream.collect(new ContentTabsCollector(collector, this.viewModel, 0), completion);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            default:
                Object collect2 = this.upstream.collect(new ContentTabsCollector(collector, this.viewModel, 1), completion);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
        }
    }
}
