package client

import android.content.Context
import model.ApiException
import parser.ResponseParser
import response.ApiResponse

/**
 * A GET of [url] in the client's session for the app [context]: an expired or refused session is
 * opened anew and the call made once more; the checked answer goes to the parser.
 */
class ContextualRequest(
    private val client: RemoteApiClient,
    private val context: Context?,
    private val url: String,
) {
    fun load(parser: ResponseParser): Any? {
        val response: ApiResponse = try {
            client.newRequest(url).execute(client.session, ResponseParser(12))
        } catch (e: ApiException) {
            if (e.code != 401) throw e
            client.session.invalidate()
            client.newRequest(url).execute(client.session, ResponseParser(12))
        }
        return parser.parse(response)
    }
}
