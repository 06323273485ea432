package app.usecase

/**
 * The playback use case as the details view models hold it (PlaybackUseCase).
 */
interface PlaybackSource
