package app.content

import app1001.common.domain.model.Movie
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the movie [movieId] and emits the repository's result (the flow block of
 * MovieDetailsUseCase.getMovieDetails).
 */
class FetchAndEmitMovie(
    private val source: MovieDetailsUseCase,
    private val movieId: String,
    completion: Any?,
) : suspend (FlowCollector<Result<Movie>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<Movie>>) {
        val result = source.contentRepository.loadContent(movieId).mapCatching { it as Movie }
        collector.emit(result)
    }
}
