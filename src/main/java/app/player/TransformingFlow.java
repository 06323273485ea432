/*
 * Flow that wraps another flow and collects it through a MediaStateCollector, which receives the
 * downstream collector, the player view model and a mode number. The view field picks the mode: 0
 * and 1 pass through unchanged, and any other value becomes 2.
 */
package app.player;

import player.PlayerViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformingFlow implements Flow {
    public final Flow index;
    public final PlayerViewModel upstream;
    public final int view;

    public TransformingFlow(Flow flow, PlayerViewModel playerViewModel, int i) {
        this.view = i;
        this.index = flow;
        this.upstream = playerViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        Object unit = Unit.INSTANCE;
        switch (this.view) {
            case 0:
                obj = this.index.collect(new MediaStateCollector(flowCollector, this.upstream, 0), continuation);
                // When upstream collection suspends, COROUTINE_SUSPENDED is returned so the caller
                // suspends too; otherwise collection has finished and Unit is the result. The
                // other two branches follow the same rule.
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return unit;
            case 1:
                obj = this.index.collect(new MediaStateCollector(flowCollector, this.upstream, 1), continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return unit;
            default:
                obj = this.index.collect(new MediaStateCollector(flowCollector, this.upstream, 2), continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return unit;
        }
    }
}
