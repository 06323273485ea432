package app.details;

import app1001.common.domain.model.subscription.PackageType;

import kotlin.coroutines.Continuation;
import coroutine.SuspendBlock;
import kotlin.jvm.functions.Function2;
import outcome.NoValue;
import kotlin.ResultKt;
import suspension.SuspendSignal;

/**
 * Runs on each package type value and reloads the screen; the value itself is not read.
 */
public final class PackageTypeSuspendLambda extends SuspendBlock implements Function2<Object, Object, Object> {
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
        NoValue unit = NoValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        SuspendSignal suspended = SuspendSignal.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeValue);
        // With no asset id but an episode id, load runs. Every other combination, including both
        // ids empty, runs loadShow.
        if (this.viewModel.assetId.length() == 0 && this.viewModel.episodeId.length() > 0) {
            this.viewModel.load();
        } else {
            this.viewModel.loadShow();
        }
        return NoValue.INSTANCE;
    }
}
