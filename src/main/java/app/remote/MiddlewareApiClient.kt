/*
 * Wraps one HttpClient behind several repository interfaces; the client is built per instance from
 * the base URL, fixed headers, the token manager and the session supplier. Every public method
 * runs its request through the private call helper inside runCatching, so a refusal, a missing
 * field or a decoding error comes back as a failed Result instead of being thrown. call either
 * sets the path from string segments and adds the custom headers, or leaves the URL to the
 * configure block, which here hands a SvodUrlBuilder or EndpointUrlBuilder with a number to url().
 * Answers arrive as JsonElement, and each method maps them to its domain type.
 */
package app.remote

import app.data.MiddlewareDataSource
import app.domain.repository.AutoLoginApi
import app.domain.repository.ConfigRepository
import app.domain.repository.IspSubscriptionRepository
import app.domain.repository.UserInfoApi
import app.rating.api.EndpointUrlBuilder
import app.serialization.JsonParser
import app.rating.api.SvodUrlBuilder
import app.support.SharedHelpers.Companion.createHttpClient
import app.support.addCustomHeaders
import app1001.common.domain.model.StreamUrlResponse
import app1001.common.domain.model.account.AuthTokenManager
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.isp.IspUserInfo
import app1001.common.domain.model.subscription.EligibilityStatus
import app1001.common.domain.model.subscription.IspEligibility
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionStatus
import app1001.common.domain.model.subscription.SubscriptionType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The middleware's subscription calls (svod/subscription...), and the ISP ones: the ISP of the
 * connection (profile/isp), sign-in and the user through that ISP's own URLs, the ISP user's
 * eligibility (svod/isp) and the partners' (OSN, TOD) access (svod/aggregation/osn|tod). A call the
 * middleware refuses fails with a MiddlewareException carrying its status and answer.
 */
class MiddlewareApiClient(
    authTokenManager: AuthTokenManager,
    baseUrl: String,
    session: () -> String?,
) : MiddlewareDataSource, ConfigRepository, AutoLoginApi, UserInfoApi, IspSubscriptionRepository {

    /**
     * Thrown by call for any non-2xx answer; status is the numeric HTTP code and body the raw
     * answer text, and both also appear in the message.
     */
    class MiddlewareException(val status: Int, val body: String) : Exception("Middleware answered $status: $body")

    /**
     * Built once per instance, and every request of this class goes through it, with a JSON
     * content type, fixed User-Agent and x-os headers, and the session supplier passed as
     * authToken.
     */
    private val client: HttpClient = createHttpClient(
        baseUrl = baseUrl,
        headers = mapOf("Content-Type" to "application/json", "User-Agent" to "1001/" + "2.22.0", "x-os" to "Android"),
        authTokenManager = authTokenManager,
        authToken = session,
        serializersModule = null,
    )

    override suspend fun getActiveSubscription(): Result<ActiveSubscriptionResponse> = runCatching {
        /**
         * SvodUrlBuilder 4 supplies the URL, so no path segments are given and call adds no custom
         * headers itself; an answer that is not an object makes jsonObject throw, which
         * runCatching turns into a failure.
         */
        val answer = call(HttpMethod.Get) { url(SvodUrlBuilder(this, 4)) }.jsonObject
        /**
         * A missing "subscriptions" field gives an empty list, and each element must be an object
         * mapped by subscription(). For {"subscriptions":[{},{}]} the result holds two
         * subscriptions with null fields and the free package code.
         */
        ActiveSubscriptionResponse(answer["subscriptions"]?.jsonArray.orEmpty().map { subscription(it.jsonObject) })
    }

    /**
     * Delegates unchanged, so the success value is never null even though the type allows it.
     */
    override suspend fun fetchActiveSubscription(): Result<ActiveSubscriptionResponse?> = getActiveSubscription()

    override suspend fun getCurrentSubscriptionPlan() = runCatching { call(HttpMethod.Get, "svod/subscription/plan") }

    /**
     * The code is passed as its own path segment after svod/subscription/code, not as a query
     * parameter.
     */
    override suspend fun getSubscriptionByCode(code: String) = runCatching { call(HttpMethod.Get, "svod/subscription/code", code) }

    override suspend fun queryOffers(subscriptionType: String, region: String) = runCatching {
        // The filters go in the query string; they are added after call has set the path.
        call(HttpMethod.Get, "svod/subscription/offers") {
            parameter("subscriptionType", subscriptionType)
            parameter("region", region)
        }
    }

    override suspend fun checkEligibility(subscriptionType: String, region: String) = runCatching {
        call(HttpMethod.Get, "svod/subscription/eligibility") {
            parameter("subscriptionType", subscriptionType)
            parameter("region", region)
        }
    }

    override suspend fun getPaymentOptions(subscriptionType: String) = runCatching {
        call(HttpMethod.Get, "svod/subscription/payment-options") { parameter("subscriptionType", subscriptionType) }
    }

    override suspend fun getRenewalInfo() = runCatching { call(HttpMethod.Get, "svod/subscription/renewal") }

    /**
     * POST with no body; the id sits between the two fixed segments, giving
     * svod/subscription/{id}/cancel.
     */
    override suspend fun cancelSubscription(subscriptionId: String) =
        runCatching { call(HttpMethod.Post, "svod/subscription", subscriptionId, "cancel") }

    override suspend fun getBillingHistory(subscriptionId: String) =
        runCatching { call(HttpMethod.Get, "svod/subscription", subscriptionId, "billing-history") }

    /**
     * PUT whose JSON body holds only the new subscriptionType, with the id as a path segment.
     */
    override suspend fun updateSubscription(subscriptionId: String, subscriptionType: String) = runCatching {
        call(HttpMethod.Put, "svod/subscription", subscriptionId) {
            setBody(buildJsonObject { put("subscriptionType", subscriptionType) })
        }
    }

    /**
     * Both store values go into the JSON body, and the answer is returned undecoded.
     */
    override suspend fun verifyPurchase(purchaseToken: String, productId: String) = runCatching {
        call(HttpMethod.Post, "svod/subscription/verify") {
            setBody(buildJsonObject {
                put("purchaseToken", purchaseToken)
                put("productId", productId)
            })
        }
    }

    /**
     * Same path as queryOffers, but without the subscriptionType and region parameters.
     */
    override suspend fun getSubscriptionOffers() = runCatching { call(HttpMethod.Get, "svod/subscription/offers") }

    override suspend fun getPlaybackToken(videoId: String) = runCatching {
        // EndpointUrlBuilder with videoId and 2 supplies the URL; the POST carries no body.
        call(HttpMethod.Post) { url(EndpointUrlBuilder(videoId, this, 2)) }
    }

    override suspend fun getDrmLicense(protectionScheme: String, pid: String) = runCatching {
        call(HttpMethod.Post, "svod/drm/license") {
            setBody(buildJsonObject {
                put("protectionScheme", protectionScheme)
                put("pid", pid)
            })
        }
    }

    /** The Roya channel's live stream (svod/roya/{channelId}, EndpointUrlBuilder 5). */
    override suspend fun getRoyaStream(channelId: String) = runCatching {
        // The JSON answer is decoded into StreamUrlResponse with JsonParser.json; an answer that
        // does not fit throws inside runCatching and becomes a failure.
        JsonParser.json.decodeFromJsonElement(StreamUrlResponse.serializer(), call(HttpMethod.Get) { url(EndpointUrlBuilder(channelId, this, 5)) })
    }

    override suspend fun activateSubscription(
        subscriptionType: String, region: String, offerId: String, paymentMethod: String, promoCode: String
    ) = runCatching {
        // All five values go into the body as strings, an empty promoCode included.
        call(HttpMethod.Post, "svod/subscription/activate") {
            setBody(buildJsonObject {
                put("subscriptionType", subscriptionType)
                put("region", region)
                put("offerId", offerId)
                put("paymentMethod", paymentMethod)
                put("promoCode", promoCode)
            })
        }
    }

    override suspend fun fetchIspResponse() = runCatching {
        JsonParser.json.decodeFromJsonElement(ISPResponse.serializer(), call(HttpMethod.Get) { url(SvodUrlBuilder(this, 5)) })
    }

    /** The ISP's own auto-login URL: the token for its user-info call. */
    override suspend fun autoLogin(url: String) = runCatching {
        // Copying the parameter lets url(address) inside the request block refer to the builder's
        // url function, not to the String parameter named url.
        val address = url
        // The answer must have a "token" field; otherwise getValue throws NoSuchElementException
        // and the result is a failure.
        call(HttpMethod.Post) { url(address) }.jsonObject.getValue("token").jsonPrimitive.content
    }

    override suspend fun getUserInfo(url: String, token: String) = runCatching {
        val address = url
        JsonParser.json.decodeFromJsonElement(IspUserInfo.serializer(), call(HttpMethod.Get) {
            url(address)
            // The token from autoLogin goes on the user-info request as a query parameter.
            parameter("token", token)
        })
    }

    /**
     * Not part of an interface here. status must equal an EligibilityStatus name exactly, or
     * valueOf throws IllegalArgumentException and the result fails; packageType defaults to an
     * empty string and redirectionUrl to null when absent.
     */
    suspend fun checkIspEligibility(username: String, ispName: String) = runCatching {
        val answer = call(HttpMethod.Get) {
            url(EndpointUrlBuilder(username, this, 4))
            parameter("ispName", ispName)
        }.jsonObject
        IspEligibility(
            EligibilityStatus.valueOf(answer.getValue("status").jsonPrimitive.content),
            answer["packageType"]?.jsonPrimitive?.content.orEmpty(),
            answer["redirectionUrl"]?.jsonPrimitive?.content,
        )
    }

    /** Where the ISP's users renew (svod/isp/{ispName}/redirect). */
    override suspend fun fetchActivationLink(ispName: String) = runCatching {
        // svod/isp, the ISP name and redirect form the path; a missing redirectionUrl fails the
        // result.
        call(HttpMethod.Get, "svod/isp", ispName, "redirect").jsonObject.getValue("redirectionUrl").jsonPrimitive.content
    }

    /** The consent [code] asks for, and whether the user gave it (svod/consents, EndpointUrlBuilder 3). */
    suspend fun getConsent(code: String) = runCatching {
        JsonParser.json.decodeFromJsonElement(ConsentUserResponse.serializer(), call(HttpMethod.Get) { url(EndpointUrlBuilder(code, this, 3)) })
    }

    /** Gives the consent [code] (EndpointUrlBuilder 6): whether the user now consents. */
    suspend fun acceptConsent(code: String) = runCatching {
        // Only "true" counts: a JSON true and the string "true" both have "true" as content, while
        // a missing field or any other value gives false.
        call(HttpMethod.Post) { url(EndpointUrlBuilder(code, this, 6)) }.jsonObject["userConsented"]?.jsonPrimitive?.content == "true"
    }

    /** Whether the user's package opens the partner's (TOD) sport content. */
    override suspend fun fetchDefault() = runCatching {
        // The comparison is case-sensitive, so "active" or a missing status gives false.
        call(HttpMethod.Get) { url(SvodUrlBuilder(this, 1)) }.jsonObject["status"]?.jsonPrimitive?.content == "ACTIVE"
    }

    /** Whether the user's package opens the partner's (OSN) content. */
    override suspend fun fetchOsnAccess() = runCatching {
        // Same rule as fetchDefault, applied to the answer from SvodUrlBuilder 0.
        call(HttpMethod.Get) { url(SvodUrlBuilder(this, 0)) }.jsonObject["status"]?.jsonPrimitive?.content == "ACTIVE"
    }

    /** A subscription as the middleware lists it; unknown values stay null. */
    private fun subscription(item: JsonObject): Subscription {
        // Reads a field's primitive content; a missing field gives null, and a field holding an
        // object or array throws.
        fun text(name: String) = item[name]?.jsonPrimitive?.content
        // source must equal an enum name exactly, while period matches a SubscriptionType name
        // ignoring case; a packageCode that is missing or not an integer becomes
        // PackageType.Free.code, and priceCharged "9.99" gives 9.99 while "abc" gives null.
        return Subscription(
            status = text("status")?.let { SubscriptionStatus.fromString(it) },
            source = SubscriptionSource.entries.firstOrNull { it.name == text("source") },
            packageCode = item["packageCode"]?.jsonPrimitive?.intOrNull ?: PackageType.Free.code,
            type = SubscriptionType.entries.firstOrNull { it.name.equals(text("period"), ignoreCase = true) },
            paymentMethod = text("paymentMethod")?.let { SubscriptionPaymentMethod.fromString(it) },
            endDate = text("endDate"),
            startDate = text("startDate"),
            priceCharged = text("priceCharged")?.toDoubleOrNull(),
            currencyCode = text("currencyCode"),
        )
    }

    /**
     * Shared by every public method: sends one request and returns the decoded JSON, throwing
     * MiddlewareException on refusal.
     */
    private suspend fun call(
        method: HttpMethod,
        vararg segments: String,
        configure: HttpRequestBuilder.() -> Unit = {},
    ): JsonElement {
        // The client expects success: a refused call throws, carrying the refusal.
        val response = try {
            client.request {
                this.method = method
                // Path segments and custom headers are applied only when segments are given; calls
                // that rely on a URL builder in configure get neither from here.
                if (segments.isNotEmpty()) {
                    url { path(*segments) }
                    addCustomHeaders()
                }
                // configure runs last, so its url(...) or parameters are applied after any path
                // set above.
                configure()
            }
        } catch (e: ResponseException) {
            // A refused call surfaces as ResponseException; its response is kept so the status
            // check below handles it like any other answer.
            e.response
        }
        // For example, a 403 with body "denied" throws MiddlewareException with the message
        // "Middleware answered 403: denied".
        if (!response.status.isSuccess()) throw MiddlewareException(response.status.value, response.bodyAsText())
        // The body is decoded as a JsonElement, so any valid JSON shape passes here and is checked
        // by the caller.
        return response.body()
    }
}
