package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import app.time2.NetworkType;

import app.flow.z_2;

import u2.e0_2;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateSource implements connectivity.NetworkStateProvider {
    public final ConnectivityManager connectivityManager;
    public final SwitchingFlow networkState;

    /**
     * networkState is built once here. The produced flow is paired with equivalence, passed
     * through bo.f_2.W, and wrapped as kind 0 of SwitchingFlow with this source.
     */
    public NetworkStateSource(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        ek.g_2 flow = bo.f_2.s(new NetworkStateProducer(this, null));
        e0_2 equivalence = e0_2.Q;
        sg.d_2.B0(2, equivalence);
        zj.l_2 marker = zj.l_2.e;
        ek.f_2 distinctFlow;
        // reuse the flow when it is already wrapped with the same comparison
        if (!(flow instanceof ek.f_2) || (distinctFlow = (ek.f_2) flow).b != marker || distinctFlow.c != equivalence) {
            flow = new ek.f_2(flow, equivalence);
        }
        z_2 upstream = bo.f_2.W(flow);
        this.networkState = new SwitchingFlow(0, upstream, this);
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
}
