/*
 * Forwards a map of downloads to the downstream collector, narrowed by mode: mode 0 keeps the
 * episodes whose showId matches, and any other mode looks up showId as a map key.
 */
package app.download

import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import kotlinx.coroutines.flow.FlowCollector

class DownloadItemFilter(
  val downstream: FlowCollector<Any?>,
  val showId: String,
  val mode: Int
) : FlowCollector<Any?>
{
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        val items = (value as Map<*, *>).values.filterIsInstance<DownloadItemEpisode>()
        val list = items.filter { (it as DownloadItemEpisode).showId == showId }
        downstream.emit(list)
      }

      else -> {
        // A missing key or an entry that is not a movie emits null.
        val item = (value as Map<*, *>)[showId] as? DownloadItemMovie
        downstream.emit(item)
      }
    }
  }
}
