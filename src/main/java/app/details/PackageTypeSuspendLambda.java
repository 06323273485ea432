/*
 * A suspend callback, run with a package type, that reloads the view model's data. It chooses
 * between loading content and loading the show. invoke builds a fresh copy bound to the same view
 * model, runs its body at once and returns Unit.
 */
package app.details;

import app1001.common.domain.model.subscription.PackageType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PackageTypeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpisodeDetailViewModel viewModel;

    public PackageTypeSuspendLambda(EpisodeDetailViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PackageTypeSuspendLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object packageType, Object completion) {
        PackageTypeSuspendLambda lambda = (PackageTypeSuspendLambda) create((PackageType) packageType, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeValue);
        // Only an empty assetId together with a non-empty episodeId goes to loadContent. When both
        // ids are empty, or assetId is set, the callback takes loadShow. The package type value
        // itself is never read.
        if (this.viewModel.assetId.length() == 0 && this.viewModel.episodeId.length() > 0) {
            this.viewModel.loadContent();
        } else {
            this.viewModel.loadShow();
        }
        return Unit.INSTANCE;
    }
}
