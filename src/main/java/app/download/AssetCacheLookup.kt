package app.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The downloads of one show (mode 0: its episodes as a list) or one movie (other modes: the
 * DownloadItemMovie keyed by [showId], or null), following the map of all downloads.
 */
class AssetCacheLookup(
    private val downloads: Flow<Map<String, *>>,
    private val showId: String,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        downloads.collect(DownloadItemFilter(collector, showId, mode))
    }
}
