/*
 * Starts the first load for ContainerViewModel and picks the source by the view-all type.
 * Continue-watching uses the asset library collector, recommendations use the merge loader, and
 * anything else loads the first page of the query. It runs once as the coroutine launched by the
 * view model's constructor and returns without suspending. The two named loaders run as separate
 * coroutines in the view model scope.
 */
package app.browse;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class ContainerLoadLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContainerViewModel viewModel;

    public ContainerLoadLauncher(ContainerViewModel containerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = containerViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ContainerLoadLauncher(this.viewModel, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        return ((ContainerLoadLauncher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ContainerViewModel containerViewModel = this.viewModel;
        String str = containerViewModel.viewAllType;
        // areEqual accepts null, so a null viewAllType falls through to loadPage(0).
        if (Intrinsics.areEqual((Object) str, (Object) "CONTINUE_WATCHING")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(containerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, AssetLibraryCollectKt.assetLibraryCollector(containerViewModel));
        } else if (Intrinsics.areEqual((Object) str, (Object) "RECOMMENDATIONS")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(containerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ContainerMergeKt.containerMergeLoader(containerViewModel));
        } else {
            // loadPage launches its own coroutine, so all three branches return at once.
            containerViewModel.loadPage(0);
        }
        return Unit.INSTANCE;
    }
}
