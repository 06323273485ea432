package app.brightcove

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.ResultUtils
import app.ui.ObjectUtils

/**
 * The content kinds (1 and up) of PlaylistRequestLambda: nothing in the tree creates them.
 */
internal class PlaylistRequestLambdaInternals(
    private val offset: Int,
    private val limit: Int,
    private val kind: Int,
    private val playlistId: Any
) {
    @Suppress("UNCHECKED_CAST")
    fun compose(
        composer: Composer,
        getChanged: Int
    ) {
        when (kind) {
            // In the rendering kinds, offset and limit carry the changed flags and the final
            // argument, not paging values.
            1 -> ResultUtils.TextLabel(playlistId as String, composer, updateChangedFlags(offset or 1), limit)

            else -> ObjectUtils.ActionContent(playlistId as () -> Unit, composer, updateChangedFlags(offset or 1), limit)
        }
    }
}
