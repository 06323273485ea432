package app.browse;

import coroutines.CoroutineScope;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import coroutine.Continuation;

import functions.Function2;

import results.ResultUtils;

import viewmodel.ViewModelKt;

import builders.BuildersKt;

import base.Unit;

public final class CategoryInitCollector extends SuspendLambda implements Function2 {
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

    /**
     * Starts the first page load as a separate coroutine in the view model scope and returns
     * without waiting, so the load is cancelled together with the view model.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        CategoryViewModel categoryViewModel = this.viewModel;
        // load the first page
        BuildersKt.launch(ViewModelKt.getViewModelScope(categoryViewModel), null, 0, new CategoryPageLoader(categoryViewModel, 0, null), 3);
        return Unit.INSTANCE;
    }
}
