package services

import android.content.Context
import android.content.Intent
import app.tracking.EventBus
import app.tracking.ShareSource
import app1001.common.domain.model.MediaAsset

/** The app-wide services that the app reaches without injection: the analytics trackers, and sharing. */
object ServiceLocator {
    fun tracker(): EventBus = EventBus.trackers

    /** Offers [asset]'s title to the system share sheet, and tracks the share with its [source]. */
    fun shareAsset(asset: MediaAsset, context: Context, source: ShareSource) {
        tracker().trackEvent {
            it.name = "share"
            it.put("contentId", asset.id)
            it.put("source", source.name.lowercase())
        }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, asset.title)
        context.startActivity(Intent.createChooser(send, asset.title))
    }
}
