package app.ui.screen

import app.support.addCustomHeaders
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.InternalAPI
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonObject

/**
 * Shared two-argument lambda; [kind] selects which body runs. Kind 8 configures the ratings
 * request (RatingApiClient.setRating); the kinds R8 merged in beside it stand in
 * ScreenLambdaInternals, as nothing in the tree creates them.
 */
class ScreenLambda : Lambda<Unit>, (URLBuilder, URLBuilder) -> Unit {
    @JvmField
    val kind: Int

    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    /**
     * The caller must pair kind with slot contents that match that kind's casts; a mismatch fails
     * with ClassCastException only when invoke runs.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // The inlined setBody writes the request body fields directly.
    @OptIn(InternalAPI::class)
    override fun invoke(arg1: URLBuilder, arg2: URLBuilder) {
        when (kind) {
            8 -> {
                val urlBuilder = arg1
                // Appends the profile/ratings path and the value in first to the URL.
                urlBuilder.path("profile/ratings", first as String)
                val requestBuilder = second as HttpRequestBuilder
                val body = third as JsonObject?
                // Body and body type are set according to whether the body is null, ready content or a typed object.
                if (body == null) {
                    requestBuilder.body = NullBody
                    requestBuilder.bodyType = typeInfo<JsonObject>()
                } else if ((body as Any) is OutgoingContent) {
                    requestBuilder.body = body
                    requestBuilder.bodyType = null
                } else {
                    requestBuilder.body = body
                    requestBuilder.bodyType = typeInfo<JsonObject>()
                }
                requestBuilder.addCustomHeaders()
            }
        }
    }
}
