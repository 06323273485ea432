package app.network

import app.network.status.AppRepository

/**
 * Whether the device is online right now.
 */
interface NetworkConnectivityManager {
    fun currentStatus(): AppRepository
}
