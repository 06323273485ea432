package app.auth

import io.sentry.okhttp.SentryOkHttpInterceptor
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.Util

/**
 * Applies 30s timeouts and the Sentry OkHttp interceptor to the
 * [OkHttpClient.Builder].
 */
internal object OkHttpTimeoutConfig : (OkHttpClient.Builder) -> Unit {

    override operator fun invoke(client: OkHttpClient.Builder) {
        // Each of the three durations is 30 s, which is 30000 ms when handed to the builder.
        val timeout = Duration.ofSeconds(STANDARD_TIMEOUT_SECONDS)
        client.x = Util.b(timeout.toMillis(), TimeUnit.MILLISECONDS)

        val readTimeout = Duration.ofSeconds(STANDARD_TIMEOUT_SECONDS)
        client.a(readTimeout.toMillis(), TimeUnit.MILLISECONDS)

        val timeout2 = Duration.ofSeconds(STANDARD_TIMEOUT_SECONDS)
        client.b(timeout2.toMillis(), TimeUnit.MILLISECONDS)

        // Failed-request capture is off and no status codes count as failures.
        client.c.add(
            SentryOkHttpInterceptor(
                captureFailedRequests = false,
                failedRequestStatusCodes = emptyList(),
            )
        )
    }

    /**
     * Shared by all three durations, so changing it changes each one.
     */
    private const val STANDARD_TIMEOUT_SECONDS: Long = 30
}
