package app.content

import app.library.ContentRepository
import app.usecase.CheckContentAvailabilityUseCase

class ContentAvailabilityUseCase(
    private val contentRepository: ContentRepository
) : CheckContentAvailabilityUseCase {
    override suspend fun isAvailable(): Boolean = contentRepository.getContent().isFailure
}
