package app.network.status

/**
 * Connectivity of the device as the main screen sees it.
 */
sealed class AppRepository {
    data object Connected : AppRepository()

    data object Offline : AppRepository()
}
