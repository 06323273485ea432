package app.content

import app1001.common.domain.model.Episode
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadState

/**
 * Returns `Result<List<Episode>>` with local values applied to each episode:
 *   - watchedPosition and lastWatchedAt from the matching watched episode (0L if missing)
 *   - duration from the matching watched episode (episode's own if missing)
 *   - state (download state) from the matching download item (Idle if missing)
 *   - downloadBytes, downloadPath from the download item (0L / "" if missing)
 *   - progress from the download item (0f if missing)
 */
class EpisodeDownloadMerger : suspend (Result<List<Episode>>, List<Episode>, List<DownloadItemEpisode>) -> Result<List<Episode>> {
    /** The combine transform of SeasonFlowProvider.observeSeason. */
    override suspend fun invoke(
        episodesResult: Result<List<Episode>>,
        watchedEpisodes: List<Episode>,
        downloadItems: List<DownloadItemEpisode>,
    ): Result<List<Episode>> = merge(episodesResult, watchedEpisodes, downloadItems)


    /**
     * A failed episodesResult comes back unchanged; watched and download data only affect a
     * successful list.
     */
    fun merge(
        episodesResult: Result<List<Episode>>,
        watchedEpisodes: List<Episode>,
        downloadItems: List<DownloadItemEpisode>,
    ): Result<List<Episode>> = episodesResult.mapCatching { episodes ->
        episodes.map { episode ->
            val watched = watchedEpisodes.find { it.id == episode.id }
            // Matching is by id, and find takes the first hit, so duplicate ids use the earliest
            // entry.
            val download = downloadItems.find { it.id == episode.id }
            // Without a watched match, watchedPosition becomes 0 even if the episode already
            // carried a value.
            episode.copy(
                watchedPosition = watched?.watchedPosition ?: 0L,
                duration = watched?.duration ?: episode.duration,

                state = download?.state ?: DownloadState.Idle,
                downloadBytes = download?.downloadBytes ?: 0L,
                downloadProgress = download?.progress ?: 0f,
                downloadPath = download?.downloadPath ?: "",
                lastWatchedAt = watched?.lastWatchedAt ?: 0L,
            )
        }
    }
}
