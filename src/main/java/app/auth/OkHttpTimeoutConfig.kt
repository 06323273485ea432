/*
 * Prepares an OkHttp client builder with 30-second call, connect and read timeouts and adds a
 * Sentry interceptor that does not capture failed requests.
 */
package app.auth

import io.sentry.okhttp.SentryOkHttpInterceptor
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Applies 30s timeouts and the Sentry OkHttp interceptor to the
 * [OkHttpClient.Builder].
 */
object OkHttpTimeoutConfig : (OkHttpClient.Builder) -> Unit {

    override operator fun invoke(client: OkHttpClient.Builder) {
        val timeout = Duration.ofSeconds(STANDARD_TIMEOUT_SECONDS)
        // The call timeout spans the whole call, so 30 seconds also caps connect and read time
        // combined.
        client.callTimeout(timeout.toMillis(), TimeUnit.MILLISECONDS)

        val readTimeout = Duration.ofSeconds(STANDARD_TIMEOUT_SECONDS)
        client.connectTimeout(readTimeout.toMillis(), TimeUnit.MILLISECONDS)

        val timeout2 = Duration.ofSeconds(STANDARD_TIMEOUT_SECONDS)
        client.readTimeout(timeout2.toMillis(), TimeUnit.MILLISECONDS)

        // Failed-request capture is off and the status list is empty, so error responses are not
        // reported.
        client.interceptors().add(
            SentryOkHttpInterceptor(
                captureFailedRequests = false,
                failedRequestStatusCodes = emptyList(),
            )
        )
    }

    private const val STANDARD_TIMEOUT_SECONDS: Long = 30
}
