package network

import io.ktor.client.engine.HttpClientEngineConfig
import okhttp3.OkHttpClient

/**
 * Engine configuration holding the configurer applied to each [OkHttpClient.Builder]
 * the engine creates. Defaults to [ClientDefaultsConfigurer].
 */
class ClientConfigHolder : HttpClientEngineConfig() {
    /**
     * This is read each time a client is built, so a later replacement affects only new clients.
     */
    var defaultConfig: (OkHttpClient.Builder) -> Unit = ClientDefaultsConfigurer
}
