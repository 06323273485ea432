package network

import app.auth.OkHttpTimeoutConfig
import okhttp3.OkHttpClient

/**
 * Combined configurer: runs [previous] first and [OkHttpTimeoutConfig] after it.
 */
fun CombinedClientConfigurer(
    previous: (OkHttpClient.Builder) -> Unit,
): (OkHttpClient.Builder) -> Unit = { config: OkHttpClient.Builder ->
    previous(config)
    OkHttpTimeoutConfig(config)
}
