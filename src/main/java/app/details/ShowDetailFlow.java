package app.details;

import app.flow.ValueCollector;
import app.flow.ValueStream;
import kotlin.coroutines.Continuation;
import outcome.NoValue;
import suspension.SuspendSignal;

/**
 * Wraps upstream so each value passes through a ContentTabsCollector before it reaches the
 * downstream collector.
 */
public final class ShowDetailFlow implements ValueStream {
    public final int index;
    public final ValueStream upstream;
    public final EpisodeDetailViewModel viewModel;

    public ShowDetailFlow(ValueStream upstream, EpisodeDetailViewModel viewModel, int index) {
        this.index = index;
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(ValueCollector collector, Continuation completion) {
        // Index 0 selects collector variant 0; any other index selects variant 1. A suspension
        // marker is passed back unchanged so the caller suspends too.
        switch (this.index) {
            case 0:
                Object collect = this.upstream.collect(new ContentTabsCollector(collector, this.viewModel, 0), completion);
                if (collect == SuspendSignal.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return NoValue.INSTANCE;
            default:
                Object collect2 = this.upstream.collect(new ContentTabsCollector(collector, this.viewModel, 1), completion);
                if (collect2 == SuspendSignal.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return NoValue.INSTANCE;
        }
    }
}
