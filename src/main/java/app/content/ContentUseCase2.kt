package app.content

import app.library.ContentRepository
import app.ports.ContentPort

/**
 * Both methods delegate with the same id and return the repository result unmapped.
 */
class ContentUseCase2(private val contentRepository: ContentRepository): ContentPort {

  suspend override fun fetchShow(id: String): ShowFetchResult {
    return contentRepository.fetchShow(id)
  }

  suspend override fun fetchSeasons(id: String): SeasonsFetchResult {
    return contentRepository.fetchSeasons(id)
  }
}
