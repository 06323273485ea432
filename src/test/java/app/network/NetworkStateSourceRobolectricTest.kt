/*
 * Checks NetworkStateSource and VpnStateSource against Robolectric's shadow ConnectivityManager.
 * connect() replaces the active network with a connected one of a legacy type and gives it chosen
 * capabilities and a transport. The sources are read directly and through their flows, and the
 * test fires the flows' registered network callbacks itself.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import app.network.status.AppRepository
import app.time2.ActivationPendingState
import app.time2.AdState
import app.time2.NetworkKind
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The connection state the main screen shows: network type, online/offline, VPN, from the ConnectivityManager. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateSourceRobolectricTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * With no capabilities given, the network lacks internet; the transport defaults to Wi‑Fi.
     */
    private fun connect(type: Int, vararg capabilities: Int, transport: Int = NetworkCapabilities.TRANSPORT_WIFI) {
        val caps = ShadowNetworkCapabilities.newInstance()
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        shadowOf(caps).addTransportType(transport)
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        )
        // The capabilities are attached to whatever manager.activeNetwork returns once the new
        // network info is set, so the info has to be set first.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
    }

    @Test
    fun typeAndStatusFollowTheActiveNetwork() {
        val source = NetworkStateSource(manager)
        connect(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.NET_CAPABILITY_INTERNET)
        assertEquals(NetworkKind.WIFI, (source.networkType as AdState).kind)
        assertSame(AppRepository.Connected, source.currentStatus())

        connect(ConnectivityManager.TYPE_ETHERNET, NetworkCapabilities.NET_CAPABILITY_INTERNET)
        assertEquals(NetworkKind.ETHERNET, (source.networkType as AdState).kind)

        // A network without the internet capability, or of another legacy type, is no connection.
        connect(ConnectivityManager.TYPE_WIFI)
        assertSame(ActivationPendingState, source.networkType)
        assertSame(AppRepository.Offline, source.currentStatus())
        // Bluetooth with internet still reads as offline, because its legacy type is not one the
        // source accepts.
        connect(ConnectivityManager.TYPE_BLUETOOTH, NetworkCapabilities.NET_CAPABILITY_INTERNET)
        assertSame(AppRepository.Offline, source.currentStatus())
    }

    @Test
    fun callbacksSendTheStateReadAgain() = runBlocking {
        connect(ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.NET_CAPABILITY_INTERNET, transport = NetworkCapabilities.TRANSPORT_VPN)
        val network = NetworkStateSource(manager)
        val vpn = VpnStateSource(manager)
        assertTrue(vpn.isVpnActive())

        // Both collectors wait for a first emission, and each fails after 5000 ms if none comes.
        val type = async { withTimeout(5000) { network.networkState.first() } }
        val vpnOn = async { withTimeout(5000) { vpn.vpnFlow.first() } }
        // runBlocking runs on one thread, so yielding lets the async blocks start collecting until
        // both sources have registered their callbacks.
        while (shadowOf(manager).networkCallbacks.size < 2) yield()
        // Firing onAvailable on every registered callback makes each flow read the state again and
        // emit it.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        // The legacy type decides the kind (MOBILE) even though the transport is VPN, and the VPN
        // flow reports true for the same network.
        assertEquals(NetworkKind.MOBILE, (type.await() as AdState).kind)
        assertEquals(true, vpnOn.await())

        // Both callbacks are given back once the flows' collectors are gone.
        while (shadowOf(manager).networkCallbacks.isNotEmpty()) yield()
        connect(ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // With the VPN transport gone from the active network, a direct read reports no VPN.
        assertFalse(vpn.isVpnActive())
    }
}
