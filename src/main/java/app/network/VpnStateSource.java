package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public final class VpnStateSource implements connectivity.VpnStateProvider {
    public final ConnectivityManager connectivityManager;
    // 4: TRANSPORT_VPN, 15: NET_CAPABILITY_NOT_VPN
    public final NetworkRequest vpnRequest = new NetworkRequest.Builder().addTransportType(4).removeCapability(15).build();
    public final ek.g_2 vpnState;

    public VpnStateSource(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        ek.g_2 flow = bo.f_2.s(new PromoDefaults(this, null));
        this.vpnState = bo.f_2.V(flow);
    }

    /**
     * True only when the active network reports the VPN transport. No active network or missing
     * capabilities counts as no VPN.
     */
    public static boolean isVpnActive(ConnectivityManager manager) {
        Network activeNetwork = manager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
        Boolean hasVpnTransport = networkCapabilities != null ? Boolean.valueOf(networkCapabilities.hasTransport(4)) : null;
        if (hasVpnTransport != null) {
            return hasVpnTransport.booleanValue();
        }
        return false;
    }
}
