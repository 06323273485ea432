package network

import io.ktor.client.plugins.HttpTimeout
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.internal.Util

/**
 * Creates a builder copy of the shared [OkHttpClient] so the new client reuses its settings.
 *
 * The copy gets a fresh [Dispatcher], then [ConfigHolder.defaultConfig] is applied and,
 * when a timeout configuration is given, its connect and socket timeouts.
 * A value of [Long.MAX_VALUE] is turned into 0 (no timeout at the OkHttp layer).
 */
private val ClientCreator: ClientProvider.(HttpTimeout.HttpTimeoutCapabilityConfiguration?) -> OkHttpClient = {
    config: HttpTimeout.HttpTimeoutCapabilityConfiguration? ->
    val sharedClient = ClientProvider.sharedClient
    OkHttpClient(OkHttpClient.Builder(sharedClient).apply {
        // A new Dispatcher gives this client its own call queue. The other settings are still
        // copied from the shared client.
        a = Dispatcher()
        // Defaults run first, so the timeouts set below override anything the configurer sets.
        engineConfig.defaultConfig(this)

        config?.run {
            connectTimeoutMillis?.let { timeoutValue ->
                val normalized = if (timeoutValue == Long.MAX_VALUE) 0L else timeoutValue
                a(normalized, TimeUnit.MILLISECONDS)
            }

            socketTimeoutMillis?.let { timeoutValue ->
                val normalized = if (timeoutValue == Long.MAX_VALUE) 0L else timeoutValue
                b(normalized, TimeUnit.MILLISECONDS)
                A = Util.b(normalized, TimeUnit.MILLISECONDS)
            }

        }
    })
}
