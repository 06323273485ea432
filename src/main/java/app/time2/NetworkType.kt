package app.time2

/**
 * Kind of connection the device has right now, as NetworkStateSource reads it from the active
 * network: [AdState] when it has internet over mobile, Wi-Fi or Ethernet, else
 * [ActivationPendingState].
 */
sealed class NetworkType

/** Connected to the internet over [kind]. */
class AdState(val kind: NetworkKind) : NetworkType()

/** No usable connection (no active network, no internet capability or another transport). */
object ActivationPendingState : NetworkType()

/** Transport of a connected network. */
enum class NetworkKind {
    MOBILE,
    WIFI,
    ETHERNET,
}
