package app.content

import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadState

/**
 * The combine transform of MovieDetailsUseCase: the fetched movie with the viewer's stored
 * playhead, the favourite flag and the movie's download entry applied. A failed result comes
 * back unchanged.
 */
class MovieDownloadMerger(completion: Any?) : suspend (Result<Movie>, Asset?, Boolean, DownloadItemMovie?) -> Result<Movie> {
    override suspend fun invoke(
        movieResult: Result<Movie>,
        stored: Asset?,
        isFavorite: Boolean,
        download: DownloadItemMovie?,
    ): Result<Movie> = movieResult.mapCatching { movie ->
        movie.copy(
            watchedPosition = (stored as? MediaAsset)?.watchedPosition ?: 0L,
            isFavorite = isFavorite,
            state = download?.state ?: DownloadState.Idle,
            downloadBytes = download?.downloadBytes ?: 0L,
            downloadProgress = download?.progress ?: 0f,
            downloadPath = download?.downloadPath ?: "",
        )
    }
}
