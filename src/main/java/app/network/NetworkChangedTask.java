/*
 * Sends the network source's current type into the ProducerScope channel of a callback flow, once
 * per run. create builds a fresh instance that shares the same scope and source, and invoke starts
 * it. invokeSuspend is a two-state machine: label 0 reads the type and sends it, and label 1
 * finishes after a suspended send resumes.
 */
package app.network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Launched by NetworkCallbackAdapter on each callback of a NetworkStateSource's default-network callback: the callback hands on no network,
 * so the current state is read again and sent to the callback flow.
 */
public final class NetworkChangedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProducerScope scope;
    public final NetworkStateSource target;
    public int label;

    public NetworkChangedTask(ProducerScope scope, NetworkStateSource target, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NetworkChangedTask(this.scope, this.target, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NetworkChangedTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // label moves to 1 before send. If send suspends on a full channel, the resume
                // enters case 1, so the type is neither read nor sent twice.
                this.label = 1;
                if (this.scope.send(this.target.getNetworkType(), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows the failure a suspended send was resumed with, such as the channel
                // closing while the send waited.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
