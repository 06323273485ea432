/*
 * Sends account requests over one HttpClient built from the base URL, fixed headers, the token
 * manager and the session supplier. Each public method goes through the private send helper with a
 * method, an optional path and JSON body, and an error mapper. A non-success status is turned by
 * that mapper into an AuthApiError and thrown, not wrapped in a Result. Calls without a path take
 * their URL from a SvodUrlBuilder or EndpointUrlBuilder in the configure block. Successful
 * responses are decoded with body() into the declared type, or discarded by the calls that return
 * Unit.
 */
package app.remote

import app.rating.api.EndpointUrlBuilder
import app.rating.api.SvodUrlBuilder
import app.support.SharedHelpers.Companion.createHttpClient
import app.support.addCustomHeaders
import app1001.common.domain.model.account.AuthTokenManager
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.isp.IspSubscriptions
import app1001.common.domain.model.login.PasswordRegexResponse
import app1001.common.domain.model.login.SendSMSResponse
import app1001.common.domain.model.safeMode.SafeModeResponse
import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError
import app1001.common.service.login.model.AuthLogoutError
import app1001.common.service.login.model.AuthPasswordError
import app1001.common.service.login.model.AuthPasswordRegexError
import app1001.common.service.login.model.AuthStateError
import app1001.common.service.login.model.AuthTokensResponse
import app1001.common.service.login.model.OtpVerificationResponse
import app1001.common.service.login.model.PasswordStateResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The middleware's account calls (svod/users...): sign-in by OTP or password, passwords, the
 * signed-in account and its deletion, logout, safe mode and the latest subscriptions. A failed call throws the
 * AuthApiError its status stands for.
 */
class UserAccountApiClient(
    authTokenManager: AuthTokenManager,
    baseUrl: String,
    session: () -> String?,
) {
    /**
     * Built like the client of MiddlewareApiClient: a JSON content type, fixed User-Agent and x-os
     * headers, and no extra serializers module.
     */
    private val client: HttpClient = createHttpClient(
        baseUrl = baseUrl,
        headers = mapOf("Content-Type" to "application/json", "User-Agent" to "1001/" + "2.22.0", "x-os" to "Android"),
        authTokenManager = authTokenManager,
        authToken = session,
        serializersModule = null,
    )

    /** Sends a sign-in code by SMS. */
    suspend fun sendOtp(mobileNumber: String): SendSMSResponse =
        send(HttpMethod.Post, "svod/users/otp", buildJsonObject { put("mobileNumber", mobileNumber) }, { AuthStateError.getError(it.status) }).body()

    /** Checks the code: "login" answers the user's tokens, "reset" a reset token. */
    suspend fun verifyOtp(mobileNumber: String, code: String, type: String): OtpVerificationResponse =
        send(HttpMethod.Post, "svod/users/otp/verify", buildJsonObject {
            // The three values form the JSON body, with type sent as given; on refusal the mapper
            // gets both the status and the response text.
            put("mobileNumber", mobileNumber)
            put("code", code)
            put("type", type)
        }, { AuthLoginError.getError(it.status, it.bodyAsText()) }).body()

    /** Whether an account exists for the number (404 otherwise) and has a password. */
    suspend fun getPasswordState(mobileNumber: String): PasswordStateResponse =
        send(HttpMethod.Get, null, null, { AuthStateError.getError(it.status) }) {
            // No path is passed to send, so the URL comes only from SvodUrlBuilder 8 and send adds
            // no custom headers itself; the number goes in the query string.
            url(SvodUrlBuilder(this, 8))
            parameter("mobileNumber", mobileNumber)
        }.body()

    /**
     * Password sign-in; like verifyOtp, a refusal is mapped from both status and body text.
     */
    suspend fun login(mobileNumber: String, password: String): AuthTokensResponse =
        send(HttpMethod.Post, "svod/users/login", buildJsonObject {
            put("mobileNumber", mobileNumber)
            put("password", password)
        }, { AuthLoginError.getError(it.status, it.bodyAsText()) }).body()

    /** Sets the signed-in user's password, or with [resetToken] the password of the account it was given for. */
    suspend fun setPassword(password: String, resetToken: String): PasswordStateResponse =
        send(HttpMethod.Post, "svod/users/password", buildJsonObject {
            put("password", password)
            // An empty resetToken leaves the field out, so the body is just {"password": ...} for
            // the signed-in user.
            if (resetToken.isNotEmpty()) put("resetToken", resetToken)
        }, { AuthPasswordError.getError(it.status) }).body()

    suspend fun getPasswordRegex(): PasswordRegexResponse =
        send(HttpMethod.Get, null, null, { AuthPasswordRegexError.getError(it.status) }) { url(SvodUrlBuilder(this, 3)) }.body()

    /**
     * getUser, getPasswordState and deleteAccount share SvodUrlBuilder 8 and differ only by method
     * and parameters.
     */
    suspend fun getUser(): UserCredentials =
        send(HttpMethod.Get, null, null, { AuthStateError.getError(it.status) }) { url(SvodUrlBuilder(this, 8)) }.body()

    suspend fun deleteAccount() {
        // The response is not read; success only means that no error was thrown.
        send(HttpMethod.Delete, null, null, { AuthStateError.getError(it.status) }) { url(SvodUrlBuilder(this, 8)) }
    }

    suspend fun logout() {
        send(HttpMethod.Post, null, null, { AuthLogoutError.getError(it.status) }) { url(SvodUrlBuilder(this, 9)) }
    }

    /**
     * The safe-mode, subscription and contact calls map every failing status to
     * AuthApiError.UnknownError.
     */
    suspend fun getSafeMode(): SafeModeResponse =
        send(HttpMethod.Get, null, null, { AuthApiError.UnknownError }) { url(SvodUrlBuilder(this, 6)) }.body()

    /**
     * The new value is handed to EndpointUrlBuilder 7, not sent as a body.
     */
    suspend fun setSafeMode(value: String): SafeModeResponse =
        send(HttpMethod.Post, null, null, { AuthApiError.UnknownError }) { url(EndpointUrlBuilder(value, this, 7)) }.body()

    suspend fun getLatestSubscriptions(): IspSubscriptions =
        send(HttpMethod.Get, null, null, { AuthApiError.UnknownError }) { url(SvodUrlBuilder(this, 7)) }.body()

    /** Sends a contact-us message about [topic]. */
    suspend fun sendContactMessage(topic: String, message: String) {
        send(HttpMethod.Post, "svod/users/contact", buildJsonObject {
            put("topic", topic)
            put("message", message)
        }, { AuthApiError.UnknownError })
    }

    /**
     * Issues one request and returns the raw response only when its status is 2xx, leaving
     * decoding to the caller.
     */
    private suspend fun send(
        method: HttpMethod,
        endpoint: String?,
        body: JsonObject?,
        error: suspend (HttpResponse) -> AuthApiError,
        configure: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse {
        // The client expects success: a refused call throws, carrying the refusal.
        val response = try {
            // Order matters: the path and custom headers come first, then the optional body, then
            // configure, so configure can still replace the URL, add parameters or reset the body.
            client.request {
                this.method = method
                if (endpoint != null) {
                    url { path(endpoint) }
                    addCustomHeaders()
                }
                if (body != null) setBody(body)
                configure()
            }
        } catch (e: ResponseException) {
            // A refused call surfaces as ResponseException; its response is kept so the error
            // mapper below still sees the status and body.
            e.response
        }
        // The mapper may read the body before the error is thrown; for example, a 401 on login
        // becomes AuthLoginError.getError with that status and the response text.
        if (!response.status.isSuccess()) throw error(response)
        return response
    }
}
