package app.download

import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import app.flow.h_2

class DownloadItemFilter(
  val downstream: h_2<Any?>,
  val showId: String,
  val mode: Int
) : h_2<Any?>
{
  override suspend fun emit(value: Any?) {
    // Mode 0 emits that show's episodes as a list, possibly empty; other modes emit the movie
    // keyed by showId.
    when (mode) {
      0 -> {
        val items = (value as Map<*, *>).values.filterIsInstance<DownloadItemEpisode>()
        val list = items.filter { (it as DownloadItemEpisode).showId == showId }
        downstream.emit(list)
      }

      else -> {
        // Null when the key is absent or the entry is not a movie.
        val item = (value as Map<*, *>)[showId] as? DownloadItemMovie
        downstream.emit(item)
      }
    }
  }
}
