/*
 * Builds the Media a player receives from each kind of source: a download, a movie, a live
 * program, a trailer id, or an episode with its show. Each factory picks one Media subclass and
 * hands it the asset. The episode factories also pass a list of sibling episodes to EpisodeMedia.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadState

/**
 * What the player plays: an asset and the position to start from. Only an episode list knows a
 * next or previous item.
 */
abstract class Media : Parcelable {
    abstract val asset: MediaAsset
    abstract val watchedPosition: Long

    open fun hasNext(): Boolean = false

    open fun next(): Media? = null

    open fun previous(): Media? = null
}

/**
 * Episode items become an Episode, and every other item becomes a Movie. The local path sits on
 * DownloadMedia, and the asset itself keeps an empty path.
 */
fun createDownloadMedia(downloadItem: DownloadItem): Media {
    val asset = if (downloadItem is DownloadItemEpisode) {
        Episode(
            id = downloadItem.id,
            title = downloadItem.title,
            description = downloadItem.description,
            images = listOf(Image(url = downloadItem.imageUrl)),
            duration = downloadItem.duration,
            seasonNumber = downloadItem.seasonNumber,
            episodeNumber = downloadItem.episodeNumber,
            showId = downloadItem.showId,
            showTitle = downloadItem.showTitle,
            isFamilySafe = downloadItem.isFamilySafe,
            requiredConsentCode = downloadItem.requiredConsentCode,
            downloadPath = "",
            isRoyaLiveChannel = false,
            externalChannelId = "",
        )
    } else {
        Movie(
            id = downloadItem.id,
            title = downloadItem.title,
            description = downloadItem.description,
            images = listOf(Image(url = downloadItem.imageUrl)),
            duration = downloadItem.duration,
            isFamilySafe = downloadItem.isFamilySafe,
            requiredConsentCode = downloadItem.requiredConsentCode,
            downloadPath = "",
            isRoyaLiveChannel = false,
            externalChannelId = "",
        )
    }
    return DownloadMedia(asset, downloadPath = downloadItem.downloadPath)
}

fun createMedia(movie: Movie): Media {
    // A movie plays from its local path only when the state is Completed and a path is set; a
    // Completed movie with an empty path, or any other state, becomes a MovieMedia.
    return if (movie.state == DownloadState.Completed && movie.downloadPath.isNotEmpty()) DownloadMedia(movie, downloadPath = movie.downloadPath) else MovieMedia(movie)
}

fun createMedia(program: Program): Media {
    return LiveMedia(program)
}

fun createMediaTrailer(trailerId: String): Media {
    // Only the id is known, so every other trailer field takes its constructor default.
    val trailer = Trailer(
        id = trailerId,
        requiredConsentCode = "",
        downloadPath = "",
    )
    return TrailerMedia(
        trailer
    )
}

fun createMedia(show: Show?, episode: Episode): Media {
    val showTitle = show?.title ?: ""
    // This writes the title onto the caller's own episode object before the copy below, so the
    // caller sees the change too.
    episode.showTitle = showTitle
    // The show's premium type wins over the episode's own, but the consent code does not merge
    // that way: without a show it becomes empty even if the episode had one.
    val premiumContentType = show?.premiumContentType ?: episode.premiumContentType
    val requiredConsentCode = show?.requiredConsentCode ?: ""
    val episode = episode.copy(premiumContentType = premiumContentType, requiredConsentCode = requiredConsentCode)

    val seasons = show?.seasons

    // Episodes from all seasons are flattened in list order, and a null show or null seasons gives
    // an empty list. These are the show's own objects, not the adjusted copy above.
    val episodes = if(show != null && seasons != null) {
        seasons.flatMap { it.episodes }
    }
    else {
        emptyList()
    }
    return EpisodeMedia(episode, episodes)
}

fun createMedia(episodes: List<Episode>, episode: Episode): Media {
    return EpisodeMedia(episode, episodes)
}

/**
 * Sets the title on each episode in place and returns a new list of the same objects, so the
 * receiver's elements change as well.
 */
fun List<Episode>.updateEpisodesShowTitle(title: String): List<Episode> {
    return map { episode ->
        episode.showTitle = title
        episode
    }
}
