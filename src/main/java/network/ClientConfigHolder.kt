package network

import okhttp3.OkHttpClient

/**
 * Engine configuration holding the configurer applied to each [OkHttpClient.Builder]
 * created by [ClientProvider]. Defaults to [ClientDefaultsConfigurer].
 */
class ConfigHolder : ae.h_2() {
    /**
     * This is read each time a client is built, so a later replacement affects only new clients.
     */
    var defaultConfig: (OkHttpClient.Builder) -> Unit = ClientDefaultsConfigurer
}
