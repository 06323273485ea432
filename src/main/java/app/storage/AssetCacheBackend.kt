package app.storage

import app1001.common.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Store behind [app.download.AssetCache]: every download the device holds, keyed by asset id
 * (movies and episodes, as DownloadItemMovie / DownloadItemEpisode). The downloads screen groups
 * [downloads] by show; the details screens look single entries up through AssetCacheLookup.
 */
class AssetCacheBackend {

    private val entries = MutableStateFlow<Map<String, DownloadItem>>(emptyMap())

    @JvmField
    val downloads: StateFlow<Map<String, DownloadItem>> = entries

    /** Puts [item] under its id, replacing the earlier state of that download. */
    fun put(item: DownloadItem) {
        entries.update { it + (item.id to item) }
    }

    /** Drops the download of [assetId]; an unknown id leaves the store unchanged. */
    fun remove(assetId: String) {
        entries.update { it - assetId }
    }
}
