/*
 * Reports geo-blocking by fetching content, so a failed getContent Result counts as blocked and a
 * successful one as not blocked.
 */
package app.content

import app.library.ContentRepository
import app.domain.repository.GeoBlockChecker
class ContentAvailabilityUseCase(
    private val contentRepository: ContentRepository
) : GeoBlockChecker {
    override suspend fun isGeoBlocked(): Boolean = contentRepository.getContent().isFailure
}
