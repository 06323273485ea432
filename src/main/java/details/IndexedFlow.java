/*
 * Wraps an upstream Flow with a selector number that is passed to FlowHelper.collectAtIndex.
 * Collecting calls collectAtIndex with the collector, that number, the upstream flow and the
 * continuation. Indexes 0 to 20 are passed on unchanged, and every other value is passed as 21. A
 * suspended result is handed back so the caller suspends; any other result is replaced with Unit.
 */
package details;

import flows.FlowHelper;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
/**
 * Holds only its two final fields, so each collect call starts a new collectAtIndex call with the
 * same index and upstream.
 */
public final class IndexedFlow implements Flow {
    /**
     * Fixed at construction. Values 0 to 20 reach FlowHelper as they are; anything else, negative
     * or larger, reaches it as 21.
     */
    public final int index;
    /**
     * The flow handed to FlowHelper.collectAtIndex; IndexedFlow never reads from it directly.
     */
    public final Flow upstream;

    /**
     * Takes the upstream flow before the index, the reverse of their order in the collectAtIndex
     * call.
     */
    public IndexedFlow(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    // the index selects which collect body runs against the upstream flow
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Returned in place of any non-suspended value from collectAtIndex, so collect completes
        // with Unit.
        Object unit = Unit.INSTANCE;
        int index = this.index;
        Flow upstream = this.upstream;
        // Cases 0 to 20 differ only in the constant they pass, which always equals the case label.
        // A new index above 20 needs its own case before default, or it shares 21 with every other
        // unmatched value.
        switch (index) {
            case 0: {
                // For index 0 the call is collectAtIndex(collector, 0, upstream, continuation).
                // The same continuation is passed on, so the caller is resumed through FlowHelper.
                Object result = FlowHelper.collectAtIndex(collector, 0, upstream, continuation);
                // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends and is
                // resumed later through the continuation; turning it into Unit would make the
                // caller carry on as if collection had finished.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                Object result = FlowHelper.collectAtIndex(collector, 1, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 2: {
                Object result = FlowHelper.collectAtIndex(collector, 2, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 3: {
                Object result = FlowHelper.collectAtIndex(collector, 3, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 4: {
                Object result = FlowHelper.collectAtIndex(collector, 4, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 5: {
                Object result = FlowHelper.collectAtIndex(collector, 5, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 6: {
                Object result = FlowHelper.collectAtIndex(collector, 6, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 7: {
                Object result = FlowHelper.collectAtIndex(collector, 7, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 8: {
                Object result = FlowHelper.collectAtIndex(collector, 8, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 9: {
                Object result = FlowHelper.collectAtIndex(collector, 9, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 10: {
                Object result = FlowHelper.collectAtIndex(collector, 10, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 11: {
                Object result = FlowHelper.collectAtIndex(collector, 11, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 12: {
                Object result = FlowHelper.collectAtIndex(collector, 12, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 13: {
                Object result = FlowHelper.collectAtIndex(collector, 13, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 14: {
                Object result = FlowHelper.collectAtIndex(collector, 14, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 15: {
                Object result = FlowHelper.collectAtIndex(collector, 15, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 16: {
                Object result = FlowHelper.collectAtIndex(collector, 16, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 17: {
                Object result = FlowHelper.collectAtIndex(collector, 17, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 18: {
                Object result = FlowHelper.collectAtIndex(collector, 18, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 19: {
                Object result = FlowHelper.collectAtIndex(collector, 19, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 20: {
                Object result = FlowHelper.collectAtIndex(collector, 20, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            // For example, an index of 25 and an index of -1 both call collectAtIndex with 21.
            default: {
                Object result = FlowHelper.collectAtIndex(collector, 21, upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
