/*
 * Copies each non-null language from the preferences locale flow into
 * ContainerViewModel.currentQuery. create stores the emitted value in a fresh instance's query
 * field. invoke runs that instance straight through, and invokeSuspend makes the single assignment
 * without suspending.
 */
package app.browse;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
public final class QueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;

    public final ContainerViewModel viewModel;

    public QueryCollector(ContainerViewModel containerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = containerViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        QueryCollector queryCollector = new QueryCollector(this.viewModel, continuation);
        queryCollector.query = obj;
        return queryCollector;
    }

    public final Object invoke(Object obj, Object continuation) {
        // The value is cast to String, so any other emitted type fails with ClassCastException.
        QueryCollector queryCollector = (QueryCollector) create((String) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        queryCollector.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If a failed Result is passed in, it is rethrown before the assignment.
        ResultKt.throwOnFailure(obj);
        this.viewModel.currentQuery = (String) this.query;
        return Unit.INSTANCE;
    }
}
