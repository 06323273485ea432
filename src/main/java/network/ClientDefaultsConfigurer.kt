package network

import okhttp3.OkHttpClient

/**
 * Default builder configurer held by [ConfigHolder.defaultConfig].
 *
 * It is applied to every builder copy of the shared client before timeouts are set.
 */
internal val ClientDefaultsConfigurer: (OkHttpClient.Builder) -> Unit = {
    it.h = false
    it.i = false
    it.f = true
}
