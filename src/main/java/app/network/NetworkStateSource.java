package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import app.time2.NetworkType;

import app.network.status.AppRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NetworkStateSource implements NetworkConnectivityManager {
    public final ConnectivityManager connectivityManager;
    public final Flow networkState;

    /**
     * networkState is built once here: the callback flow of network changes, without repeats, and
     * conflated.
     */
    public NetworkStateSource(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        Flow flow = FlowKt.callbackFlow(new NetworkStateProducer(this, null));
        flow = FlowKt.distinctUntilChanged(flow);
        Flow upstream = FlowKt.conflate(flow);
        // The first commit wraps this as kind 0 of SwitchingFlow, an R8-merged map whose collector
        // (collectors.CollectorTransform kind 6) is not in the tree; the flow is handed on as is.
        this.networkState = upstream;
    }

    /**
     * Returns an AdState only when the active network has the internet capability and its legacy
     * type is mobile (0), Wi-Fi (1) or Ethernet (9). No active network, no capabilities, no
     * internet, no NetworkInfo or any other type all yield ActivationPendingState.INSTANCE.
     */
    public final NetworkType resolveNetworkType(ConnectivityManager manager) {
        Boolean hasInternet;
        NetworkType networkType = app.time2.ActivationPendingState.INSTANCE;
        Network activeNetwork = manager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                // 12: NET_CAPABILITY_INTERNET
                hasInternet = Boolean.valueOf(networkCapabilities.hasCapability(12));
            } else {
                hasInternet = null;
            }
        } else {
            hasInternet = null;
        }
        if (Intrinsics.areEqual(hasInternet, Boolean.TRUE)) {
            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                int type = activeNetworkInfo.getType();
                if (type != 0) {
                    if (type != 1) {
                        if (type == 9) {
                            return new app.time2.AdState(app.time2.NetworkKind.ETHERNET);
                        }
                    } else {
                        return new app.time2.AdState(app.time2.NetworkKind.WIFI);
                    }
                } else {
                    return new app.time2.AdState(app.time2.NetworkKind.MOBILE);
                }
            }
            return networkType;
        }
        return networkType;
    }

    public final NetworkType getNetworkType() {
        return resolveNetworkType(this.connectivityManager);
    }

    /**
     * The main screen's view of the same state: any usable connection is Connected.
     */
    @Override
    public final AppRepository currentStatus() {
        return getNetworkType() instanceof app.time2.AdState ? AppRepository.Connected.INSTANCE : AppRepository.Offline.INSTANCE;
    }
}
