package app.usecase

/**
 * Media-session use case (MediaSessionHandler).
 */
interface MediaSessionUseCase
