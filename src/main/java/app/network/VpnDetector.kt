package app.network

/**
 * Whether the active network goes through a VPN.
 */
interface VpnDetector {
    fun isVpnActive(): Boolean
}
