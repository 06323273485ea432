package app.assets

import app.tracking.EventBus
import app1001.common.domain.model.Asset

/** What an asset click hands on besides opening it (CaseLambda 16): the [tracker] that records the click. */
class AssetActions(val tracker: EventBus)

/** Records a click on [asset] (the app member R8 merged into kotlin.jvm.internal.k_2 as l2). */
fun trackAssetClick(tracker: EventBus, asset: Asset) {
    tracker.trackEvent { event ->
        event.name = "content_clicked"
        event.put("contentId", asset.id)
        event.put("content_title", asset.title)
    }
}
