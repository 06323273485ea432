/*
 * Runs once as the coroutine that CategoryViewModel's constructor launches. It starts a separate
 * coroutine in the view model scope that loads the category's first page from offset 0, then
 * finishes without suspending. create copies the view model reference into a fresh instance bound
 * to the given continuation, and invoke runs that instance's invokeSuspend.
 */
package app.browse;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
public final class CategoryInitCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryViewModel viewModel;

    public CategoryInitCollector(CategoryViewModel categoryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = categoryViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoryInitCollector(this.viewModel, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        return ((CategoryInitCollector) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failed Result, it is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        CategoryViewModel categoryViewModel = this.viewModel;
        // load the first page
        BuildersKt.launch(ViewModelKt.getViewModelScope(categoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CategoryLoadKt.categoryPageLoader(categoryViewModel, 0));
        return Unit.INSTANCE;
    }
}
