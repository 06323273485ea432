package app.download.ui2

import app1001.common.domain.model.createDownloadMedia
import app1001.common.domain.model.download.DownloadItem

/** Kind 0 passes the item itself; any other kind passes the media built from it. */
class DownloadItemAction(
    private val callback: (Any) -> Unit,
    private val item: DownloadItem,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                callback.invoke(item)
            }
            else -> {
                // The media is built anew on every click from this item rather than created once
                // up front.
                val mediaPod = createDownloadMedia(item)
                callback.invoke(mediaPod)
            }
        }
    }
}
