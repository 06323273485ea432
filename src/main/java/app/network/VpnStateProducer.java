/*
 * Producer block of a callbackFlow for VPN state. create stores the ProducerScope in L$0 of a
 * fresh instance. invokeSuspend registers a callback for networks matching the source's
 * vpnRequest, then suspends in awaitClose until the channel closes or the collector cancels. At
 * that point the close lambda unregisters the same callback.
 */
package app.network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Block of VpnStateSource's callbackFlow: registers a NetworkCallbackAdapter (kind 1) that sends the
 * state on every change, and unregisters it when the flow's collector goes away.
 */
public final class VpnStateProducer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VpnStateSource source;
    /**
     * The ProducerScope passed to create; it is read only in label 0.
     */
    public Object L$0;
    public int label;

    public VpnStateProducer(VpnStateSource source, Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        VpnStateProducer producer = new VpnStateProducer(this.source, completion);
        producer.L$0 = value;
        return producer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VpnStateProducer) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                ProducerScope scope = (ProducerScope) this.L$0;
                NetworkCallbackAdapter callback = new NetworkCallbackAdapter(scope, this.source, 1);
                // registerNetworkCallback reports networks matching vpnRequest. Unregistering
                // needs this identical callback object, which the close lambda captures.
                this.source.connectivityManager.registerNetworkCallback(this.source.vpnRequest, callback);
                this.label = 1;
                // awaitClose keeps the callback registered for the flow's lifetime. If the block
                // returned without it, callbackFlow would throw IllegalStateException.
                if (ProduceKt.awaitClose(scope, () -> {
                    this.source.connectivityManager.unregisterNetworkCallback(callback);
                    return Unit.INSTANCE;
                }, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Reached after awaitClose resumes. A cancellation is rethrown only after the
                // unregister lambda has run.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
