package app.brightcove

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

internal class PlaylistRequestLambda(
    private val offset: Int,
    private val limit: Int,
    private val kind: Int,
    private val playlistId: Any
) : Function2<Any?, Any?, Unit> {
    // Kind 0 builds the playlist URL; the content kinds stand in PlaylistRequestLambdaInternals:
    // nothing in the tree creates them.
    override fun invoke(
        url: Any?,
        urlBuilder: Any?
    ) {
        url as URLBuilder
        // Appends playlists/{playlistId}, then offset and limit as query parameters, for
        // example offset=20&limit=10.
        url.appendPathSegments("playlists", playlistId as String)
        url.parameters.append("offset", "$offset")
        url.parameters.append("limit", "$limit")
    }
}
