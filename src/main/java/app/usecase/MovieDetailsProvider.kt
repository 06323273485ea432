package app.usecase

/**
 * The movie details use case as MovieDetailViewModel holds it (MovieDetailsUseCase).
 */
interface MovieDetailsProvider
