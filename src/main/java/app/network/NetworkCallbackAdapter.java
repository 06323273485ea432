/*
 * ConnectivityManager callback that turns platform network events into coroutines inside a
 * producer scope. Each of the three callbacks checks its arguments, forwards to the base callback,
 * then launches one task built from the scope and the stored target. The kind field picks which
 * task class and which cast apply. The adapter sends nothing into the scope's channel itself; it
 * only hands the scope to the launched task.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ProducerScope;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

// kind 0 reports to a NetworkStateSource, any other kind to a VpnStateSource
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    /**
     * Fixed at construction and checked on every callback. The value 0 and everything else are the
     * only two branches.
     */
    public final int kind;
    public final ProducerScope scope;
    /**
     * Its real type must match kind: NetworkStateSource for 0 and VpnStateSource otherwise. A
     * mismatch makes the cast fail inside the callback when an event arrives, not at construction.
     */
    public final Object target;

    public NetworkCallbackAdapter(ProducerScope scope, Object target, int kind) {
        super();
        this.kind = kind;
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final void onAvailable(Network network) {
        int kind = this.kind;
        Object target = this.target;
        ProducerScope scope = this.scope;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                // Every event launches a separate coroutine with the default start mode, so bursts
                // of callbacks produce one task each. Repeated readings are left to the sources'
                // distinctUntilChanged.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkChangedTask(scope, (NetworkStateSource) target, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VpnChangedTask(scope, (VpnStateSource) target, null));
                return;
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        int kind = this.kind;
        Object target = this.target;
        ProducerScope scope = this.scope;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
                // Capability updates can arrive many times for one network. Each one launches a
                // task, the same as availability and loss.
                super.onCapabilitiesChanged(network, networkCapabilities);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkChangedTask(scope, (NetworkStateSource) target, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
                super.onCapabilitiesChanged(network, networkCapabilities);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VpnChangedTask(scope, (VpnStateSource) target, null));
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        int kind = this.kind;
        Object target = this.target;
        ProducerScope scope = this.scope;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                // The task is built with the scope and target only and is never given the network
                // argument or told which callback fired, so it works from the source alone.
                super.onLost(network);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkChangedTask(scope, (NetworkStateSource) target, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(network, "network");
                super.onLost(network);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VpnChangedTask(scope, (VpnStateSource) target, null));
                return;
        }
    }
}
