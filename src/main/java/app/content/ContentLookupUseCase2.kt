/*
 * Fetches content by name through the content repository and returns its result without mapping or
 * error handling.
 */
package app.content

import app.library.ContentRepository
import app.ports.ContentLookupPort

class ContentLookupUseCase2(private val contentRepository: ContentRepository): ContentLookupPort {

  override suspend fun getContent(name: String): Result<*> {
    return contentRepository.loadContent(name)
  }

}
