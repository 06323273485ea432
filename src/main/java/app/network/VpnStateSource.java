/*
 * Reports whether the active network carries a VPN transport, both as a one-shot check and as a
 * flow of changes. The flow comes from a callback flow with consecutive repeats removed.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class VpnStateSource implements VpnDetector {
    public final ConnectivityManager connectivityManager;
    // 4: TRANSPORT_VPN, 15: NET_CAPABILITY_NOT_VPN
    public final NetworkRequest vpnRequest = new NetworkRequest.Builder().addTransportType(4).removeCapability(15).build();
    public final Flow vpnFlow;

    public VpnStateSource(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        Flow flow = FlowKt.callbackFlow(new VpnStateProducer(this, null));
        // No conflate step follows here, unlike NetworkStateSource's flow.
        this.vpnFlow = FlowKt.distinctUntilChanged(flow);
    }

    public static boolean isVpnActive(ConnectivityManager manager) {
        Network activeNetwork = manager.getActiveNetwork();
        // No active network, or no capabilities for it, both count as no VPN.
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
        // Only the active network is checked, so a VPN that is up but is not the active network
        // reads as false.
        Boolean hasVpnTransport = networkCapabilities != null ? Boolean.valueOf(networkCapabilities.hasTransport(4)) : null;
        if (hasVpnTransport != null) {
            return hasVpnTransport.booleanValue();
        }
        return false;
    }

    @Override
    public final boolean isVpnActive() {
        return isVpnActive(this.connectivityManager);
    }
}
