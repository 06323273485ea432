package app.download

import app.storage.AssetCacheBackend

/**
 * The app's download cache, handed out by the singleton component (component.assetCache()) to the
 * downloads view model, the details use cases and AssetEventHandler. The downloads themselves live
 * in [backend].
 */
class AssetCache(@JvmField val backend: AssetCacheBackend) {

    fun remove(assetId: String) {
        backend.remove(assetId)
    }
}
