/*
 * Fills show titles on episodes and exposes a key flow of the current profile's user id; show
 * lookups run one after another and change the given episodes in place.
 */
package app.content

import app1001.common.domain.model.Episode
import app.library.AssetLibraryRepository
import app.library.ContentRepository
import app.library.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.state.MediaSessionHelper

class EpisodeShowTitleFiller(val contentSource: AssetLibraryRepository, override val contentRepository: ContentRepository, val mediaSessionHelper: MediaSessionHelper) : ContentSourceFiller, ContentOwner {

  /**
   * Construction throws ClassCastException unless the library's account repository is also a
   * SearchRepository.
   */
  override val pageKey: Flow<String> = (contentSource.accountRepository as SearchRepository).profileState.map { it.userId }

  // One episode per show; each gets the show's title, or its own title when the show can't be loaded.
  suspend fun fill(items: List<Any>): List<Episode> {
    return items
            .filterIsInstance<Episode>()
            .distinctBy { it.showId }
            .also { episodes ->
              episodes.forEach { episode ->
                contentRepository.fetchShowResult(episode.showId)
                        .onSuccess {
                          episode.showTitle = it.title
                        }
                        .onFailure {
                          episode.showTitle = episode.title
                        }
              }
            }
            .toList()
  }

}
