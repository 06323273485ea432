/*
 * Sends plain GETs through OkHttp to the Accedo services. The session key comes from GET /session,
 * which is sent with the application key and user id headers, and it is cached until invalidated.
 * PendingRequest attaches the key as X-Session. The locale and page reads go through
 * ContextualRequest, which clears the session and retries once on a 401. Network failures reach
 * callers as ApiException with code 0.
 */
package client

import app.cms.service.CmsService
import app.publish.AccedoOnePublishService
import app.serialization.JsonParser
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.ApiException
import model.LocaleInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import parser.ResponseParser
import response.ApiResponse
import service.AccedoControlService

/**
 * Accedo Control / Accedo One REST client for one service [baseUrl]. Calls go in a session that
 * GET /session opens with the [applicationKey] and the device [userId]; its key is sent as
 * X-Session.
 */
class RemoteApiClient(
    @JvmField val baseUrl: String,
    private val applicationKey: String,
    private val userId: String,
) : AccedoControlService, AccedoOnePublishService, CmsService {

    private val http = OkHttpClient()

    @JvmField
    val session = Session()

    /** The session key, opened on first use and again after [invalidate]. */
    inner class Session {
        private var key: String? = null

        // This is synchronized, so threads calling it together on first use open only one session.
        // Later calls reuse the cached key.
        @Synchronized
        fun key(): String = key ?: open().also { key = it }

        @Synchronized
        fun invalidate() {
            // The next key() call opens a new session with GET /session. ContextualRequest does
            // this after a 401.
            key = null
        }

        private fun open(): String {
            val response = ResponseParser(12).parse(
                send("$baseUrl/session", mapOf("X-Application-Key" to applicationKey, "X-User-Id" to userId))
            ) as ApiResponse
            // The key is read from the answer's "sessionKey" field. If that field is missing,
            // getValue throws.
            return JsonParser.json.parseToJsonElement(response.body).jsonObject.getValue("sessionKey").jsonPrimitive.content
        }
    }

    inner class PendingRequest(private val url: String) {
        /** Sends the GET in [session] and gives the answer to [parser]. */
        @Suppress("UNCHECKED_CAST")
        fun <T> execute(session: Session, parser: ResponseParser): T =
            parser.parse(send(url, mapOf("X-Session" to session.key()))) as T
    }

    fun newRequest(url: String) = PendingRequest(url)

    private fun send(url: String, headers: Map<String, String>): ApiResponse {
        val request = Request.Builder().url(url).apply { headers.forEach { (name, value) -> header(name, value) } }.build()
        return try {
            // The status and body are copied out before use closes the response. An error status
            // is not thrown here; it is left to the parser.
            http.newCall(request).execute().use { ApiResponse(it.code, it.body.string()) }
        } catch (e: IOException) {
            // Code 0 never equals 401, so ContextualRequest rethrows network failures without
            // retrying.
            throw ApiException(0, e.toString(), e)
        }
    }

    override fun getAvailableLocales(): List<LocaleInfo> {
        val answer = ContextualRequest(this, null, "$baseUrl/locales").load(ResponseParser(0)) as ApiResponse
        return JsonParser.json.parseToJsonElement(answer.body).jsonObject.getValue("locales").jsonArray.map {
            val locale = it.jsonObject
            // A missing displayName gives an empty string. A missing code makes getValue throw.
            LocaleInfo(locale.getValue("code").jsonPrimitive.content, locale["displayName"]?.jsonPrimitive?.content.orEmpty())
        }
    }

    override fun getPage(pageId: String, fields: Array<String>, locale: Locale): JsonElement {
        val query = buildString {
            append("?locale=").append(locale.language)
            // For example, fields ["title","images"] with Locale.US gives
            // ?locale=en&fields=title%2Cimages.
            if (fields.isNotEmpty()) append("&fields=").append(URLEncoder.encode(fields.joinToString(","), "UTF-8"))
        }
        val answer = ContextualRequest(this, null, "$baseUrl/content/entry/$pageId$query").load(ResponseParser(0)) as ApiResponse
        return JsonParser.json.parseToJsonElement(answer.body)
    }
}
