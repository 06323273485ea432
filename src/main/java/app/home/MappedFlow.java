/*
 * Flow that forwards collection of upstream through a collector wrapper chosen by caseIndex. Index
 * 0 wraps the downstream collector in an ActionCollector, index 1 in a SafeModeFlowCollector, and
 * any other index in a CollectorTransform built with 8. Each wrapper gets the same HomeViewModel.
 * A suspension marker from upstream is passed straight back; otherwise collect returns Unit.
 */
package app.home;

import app.flow.CollectorTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
public final class MappedFlow implements Flow {
    /**
     * Fixed at construction, so one MappedFlow always uses the same wrapper kind.
     */
    public final int caseIndex;
    public final Flow upstream;
    public final HomeViewModel viewModel;
    public MappedFlow(Flow upstream, HomeViewModel viewModel, int type) {
        super();
        this.caseIndex = type;
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                {
                    Object currentResult = upstream.collect(new ActionCollector(collector, viewModel), continuation);
                    // Returning the marker lets the caller suspend too; the continuation resumes
                    // this coroutine later rather than this method finishing now.
                    if (currentResult == CoroutineSingletons.COROUTINE_SUSPENDED) return currentResult;
                    break;
                }
            case 1:
                {
                    Object currentResult = upstream.collect(new SafeModeFlowCollector(collector, viewModel), continuation);
                    if (currentResult == CoroutineSingletons.COROUTINE_SUSPENDED) return currentResult;
                    break;
                }
            // Any caseIndex other than 0 or 1 lands here, including negative values.
            default:
                {
                    CollectorTransform wrapper = new CollectorTransform(8, collector, viewModel);
                    Object currentResult = upstream.collect(wrapper, continuation);
                    if (currentResult == CoroutineSingletons.COROUTINE_SUSPENDED) return currentResult;
                    break;
                }
        }
        // A completed upstream result is dropped; callers always see Unit on completion.
        return result;
    }
}
