package details;

import app1001.common.domain.model.Action;
import app1001.common.domain.model.Channel;
import app1001.common.domain.model.MediaAsset;
import app1001.common.domain.model.Program;
import app1001.common.domain.model.isp.ContentProviderMetadata;
import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.SubscriptionUtilsKt;

import base.AccessState;
import base.ActionsState;
import base.DetailsViewModel;

import app.flow.c1_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Builds the action list for a channel and program and stores it in actionsFlow. The third
 * argument is not kept; access is read from accessFlow when invokeSuspend runs.
 */
public final class ActionsBuilder extends SuspendLambda implements kh.n_2 {
    public Channel channel;
    public Program program;
    public final ContentViewModel viewModel;

    public ActionsBuilder(ContentViewModel viewModel, Continuation continuation) {
        super(4, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Channel channel = (Channel) obj;
        Program program = (Program) obj2;
        AccessState accessState = (AccessState) obj3;
        Continuation continuation = (Continuation) obj4;
        ActionsBuilder builder = new ActionsBuilder(this.viewModel, continuation);
        builder.channel = channel;
        builder.program = program;
        Unit unit = Unit.INSTANCE;
        builder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Channel channel = this.channel;
        Program program = this.program;
        DetailsViewModel detailsViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = detailsViewModel.actionsFlow;
        Object expected;
        kotlin.collections.builders.ListBuilder actions;
        // The list is rebuilt from the current flow values on every retry.
        do {
            Object value;
            expected = value = mutableStateFlow.getValue();
            ActionsState actionsState = (ActionsState) value;
            kotlin.collections.builders.ListBuilder result = new kotlin.collections.builders.ListBuilder();
            // A free program gets Play and SeasonAndEpisode only if access is allowed; otherwise
            // it gets WatchForFree.
            if (program.getPremiumContentType().isFree()) {
                if (((AccessState) detailsViewModel.accessFlow.getValue()).allowed) {
                    result.add(new Action.Play(program, true, MediaAsset.Companion.hasRequiredConsent(program)));
                    result.add(new Action.SeasonAndEpisode(program));
                } else {
                    result.add(Action.WatchForFree.INSTANCE);
                }
            } else {
                c1_2 packageFlow = detailsViewModel.packageFlow;
                // Check order matters. A free package gets Subscribe before canPlay is tried, and
                // the OSN check runs before TOD.
                if (((PackageType) packageFlow.getValue()).isFree()) {
                    result.add(Action.Subscribe.INSTANCE);
                } else if (!SubscriptionUtilsKt.canPlay((PackageType) packageFlow.getValue(), program.getPremiumContentType())) {
                    result.add(Action.RestrictedContentPlay.INSTANCE);
                } else if (program.getPremiumContentType().isOsn()) {
                    result.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.OSN,
                            program.getExternalUrl())));
                } else if (program.getPremiumContentType().isTod()) {
                    result.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.TOD,
                            program.getExternalUrl())));
                } else {
                    result.add(new Action.Play(program, true, MediaAsset.Companion.hasRequiredConsent(program)));
                    result.add(new Action.SeasonAndEpisode(program));
                }
            }
            // Favorite and Share are always appended last, whichever branch ran.
            result.add(new Action.Favorite(channel, channel.isFavorite()));
            result.add(new Action.Share(program));
            actions = kotlin.collections.CollectionsKt.build(result);
            actionsState.getClass();
            Intrinsics.checkNotNullParameter(actions, "actions");
        } while (!mutableStateFlow.compareAndSet(expected, new ActionsState(actions)));
        return Unit.INSTANCE;
    }
}
