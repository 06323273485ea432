/*
 * Flow whose collect behaviour is chosen by an integer kind fixed at construction. Most kinds
 * collect the single source flow through a wrapper collector built from the downstream collector
 * and the operation object. Kinds 8 and 9 instead combine three or four flows with a combining
 * function. Every branch returns COROUTINE_SUSPENDED when the inner collect suspended and Unit
 * otherwise, so suspension passes through to the caller.
 */
package app.network;

import app.content.CarouselFilterCollector;
import app.content.EpisodeShowTitleFiller;

import subscription.ui.ManageSubscriptionViewModel;

import mapping.MappedFlowSource;

import app.resetpassword.ResetPasswordViewModel;

import app.library.SearchRepository;

import searchui.SearchViewModel;

import app.subscription.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
// kind selects how the source flow is collected
public final class SwitchingFlow implements Flow {
    public final int kind;
    /**
     * Either a Flow or, for kinds 8 and 9, an array of Flow; nothing is checked until collect
     * runs.
     */
    public final Object source;
    /**
     * Its type must match the kind's cast below, for example a NetworkStateSource for kind 0 or a
     * Function4 for kind 8. A mismatch throws ClassCastException on collect.
     */
    public final Object operation;

    /**
     * The arguments are stored as given, so a wrong kind, source or operation shows up only when
     * the flow is collected.
     */
    public SwitchingFlow(int kind, Object source, Object operation) {
        this.kind = kind;
        this.source = source;
        this.operation = operation;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        Object operation = this.operation;
        Object source = this.source;
        // Kinds outside 0 to 11, including 12 and negatives, all fall to the default branch.
        int kind = this.kind;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0: {
                // The first CollectorTransform argument is a selector of its own, not the kind.
                // Kind 0 passes 6, kind 1 passes 7, kinds 3 to 7 pass 9 to 13, kind 10 passes 16,
                // kind 11 passes 20 and the default passes 21.
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(6, collector, (NetworkStateSource) operation), continuation);
                // Any result other than COROUTINE_SUSPENDED collapses to Unit, so a completed
                // collect always reports Unit.
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 1: {
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(7, collector, (SearchRepository) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 2: {
                // Kind 2 alone uses a CarouselFilterCollector instead of a CollectorTransform.
                Object result = ((Flow) source).collect(new CarouselFilterCollector(collector, (EpisodeShowTitleFiller) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 3: {
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(9, collector, (app.createpassword.CreatePasswordViewModel) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 4: {
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(10, collector, (ResetPasswordViewModel) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 5: {
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(11, collector, (tracking.AnalyticsService) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 6: {
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(12, collector, (app.mycontent2.MyContentViewModel) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 7: {
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(13, collector, (SearchViewModel) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 8: {
                // Kinds 8 and 9 expect source to be an array of flows rather than a single flow,
                // with operation a Function4 or a Function5 respectively. A single flow here fails with
                // a ClassCastException.
                Flow[] flows = (Flow[]) source;
                // Only the first three entries are read. A shorter array throws
                // ArrayIndexOutOfBoundsException, and extra entries are ignored.
                Object result = FlowKt.combine(flows[0], flows[1], flows[2], (Function4) operation).collect(collector, continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 9: {
                Flow[] flows = (Flow[]) source;
                // Four entries are read here, so the array needs at least four flows.
                Object result = FlowKt.combine(flows[0], flows[1], flows[2], flows[3], (Function5) operation).collect(collector, continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 10: {
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(16, collector, (MappedFlowSource) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            case 11: {
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(20, collector, (ManageSubscriptionViewModel) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
            default: {
                // The default branch casts operation to SubscriptionViewModel, so an unexpected
                // kind with another operation type fails here.
                Object result = ((Flow) source).collect(new collectors.CollectorTransform(21, collector, (SubscriptionViewModel) operation), continuation);
                if (result == coroutineSingletons) {
                    unit = result;
                }
                return unit;
            }
        }
    }
}
