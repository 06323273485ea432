package network

import okhttp3.OkHttpClient

/**
 * Default builder configurer held by [ConfigHolder.defaultConfig].
 *
 * It is applied to every builder copy of the shared client before timeouts are set.
 */
internal val ClientDefaultsConfigurer: (OkHttpClient.Builder) -> Unit = {
    it.followRedirects(false)
    it.followSslRedirects(false)
    it.retryOnConnectionFailure(true)
}
