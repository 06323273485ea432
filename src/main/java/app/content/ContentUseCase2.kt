/*
 * Serves show details and season lists by delegating each call to the content repository and
 * returning its result.
 */
package app.content

import app.library.ContentRepository
import app.ports.ContentPort
import app1001.common.domain.model.Show

class ContentUseCase2(private val contentRepository: ContentRepository): ContentPort {

  suspend override fun fetchShow(id: String): Result<Show> {
    return contentRepository.fetchShow(id)
  }

  suspend override fun fetchSeasons(id: String): Result<*> {
    return contentRepository.fetchSeasons(id)
  }
}
