@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brightcove

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.components.ActionContent
import app.ui.components.TextLabel
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import ui.invokeComposable

internal class PlaylistRequestLambda(
    private val offset: Int,
    private val limit: Int,
    private val kind: Int,
    private val playlistId: Any
) : Function2<Any?, Any?, Unit> {
    // Kind 0 builds the playlist URL; the other kinds render content.
    override fun invoke(
        url: Any?,
        urlBuilder: Any?
    ) {
        // Kind 0 needs a URLBuilder first. Other kinds need a Composer and a Number, or the casts
        // throw.
        when (kind) {
            0 -> {
                url as URLBuilder
                // Appends playlists/{playlistId}, then offset and limit as query parameters, for
                // example offset=20&limit=10.
                url.appendPathSegments("playlists", playlistId as String)
                url.parameters.append("offset", "$offset")
                url.parameters.append("limit", "$limit")
            }

            else -> compose(url as Composer, (urlBuilder as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun compose(
        composer: Composer,
        getChanged: Int
    ) {
        // In the rendering kinds, offset carries the changed flags (limit, the defaults mask, has
        // nothing to fill: every argument is given), not paging values.
        invokeComposable(composer, updateChangedFlags(offset or 1)) {
            when (kind) {
                1 -> TextLabel(playlistId as String)

                else -> ActionContent(playlistId as () -> Unit)
            }
        }
    }
}
