/*
 * Computes the actions offered for a program and stores them, as an ActionsState, in the view
 * model's actionsState flow. invoke receives a channel, a program, an AuthState and a
 * continuation, copies the first two into a fresh builder and runs invokeSuspend at once.
 * invokeSuspend chooses actions from the program's premium content type, the current AuthState and
 * the current PackageType. It then swaps the new state in with compareAndSet, retrying until the
 * swap succeeds.
 */
package details;

import app1001.common.domain.model.Action;
import app1001.common.domain.model.Channel;
import app1001.common.domain.model.MediaAsset;
import app1001.common.domain.model.Program;
import app1001.common.domain.model.isp.ContentProviderMetadata;
import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.SubscriptionUtilsKt;

import app1001.common.domain.model.AuthState;


import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

/**
 * Builds the action list for a channel and program and stores it in actionsState. The third
 * argument is not kept; access is read from userStateFlow when invokeSuspend runs.
 */
public final class ActionsBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * invoke sets these on each new builder before invokeSuspend reads them; the instance that
     * receives invoke keeps its own values.
     */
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
        AuthState accessState = (AuthState) obj3;
        Continuation continuation = (Continuation) obj4;
        ActionsBuilder builder = new ActionsBuilder(this.viewModel, continuation);
        builder.channel = channel;
        builder.program = program;
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs directly and its return value is dropped, so invoke always returns
        // Unit.
        builder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Channel channel = this.channel;
        Program program = this.program;
        ContentViewModel detailsViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = detailsViewModel.actionsState;
        Object expected;
        List actions;
        // The list is rebuilt on each pass and the flows are read again, so a retry after a failed
        // compareAndSet uses current values.
        do {
            Object value;
            expected = value = mutableStateFlow.getValue();
            ActionsState actionsState = (ActionsState) value;
            ListBuilder result = new ListBuilder();
            // Free content: a logged-in user gets Play and SeasonAndEpisode, and anyone else gets
            // WatchForFree. Paid content: a free package gets Subscribe, and a package that cannot
            // play this content type gets RestrictedContentPlay. The two external types each get
            // ExternalContentPlay with their ContentProviderType and the program's external URL.
            // Anything else gets Play and SeasonAndEpisode.
            if (program.getPremiumContentType().isFree()) {
                if (((AuthState) detailsViewModel.userStateFlow.getValue()).isLoggedIn()) {
                    result.add(new Action.Play(program, true, MediaAsset.Companion.hasRequiredConsent(program)));
                    result.add(new Action.SeasonAndEpisode(program));
                } else {
                    result.add(Action.WatchForFree.INSTANCE);
                }
            } else {
                StateFlow packageFlow = detailsViewModel.packageTypeFlow;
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
            // Favorite and Share end every list, so a logged-out viewer of free content gets three
            // actions: WatchForFree, Favorite and Share.
            result.add(new Action.Favorite(channel, channel.isFavorite()));
            result.add(new Action.Share(program));
            actions = CollectionsKt.build(result);
            // Both calls fail only on null. The previous ActionsState is not otherwise used, since
            // the new one is built from actions alone.
            actionsState.getClass();
            Intrinsics.checkNotNullParameter(actions, "actions");
        } while (!mutableStateFlow.compareAndSet(expected, new ActionsState(actions)));
        return Unit.INSTANCE;
    }
}
