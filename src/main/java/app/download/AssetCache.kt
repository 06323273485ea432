package app.download

import app.image.ImageSelector
import app.storage.AssetCacheBackend
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.Show
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadState

/**
 * Stand-in for the app's offline engine (a video SDK's offline catalogue, not served): the app's
 * download cache, handed out by the singleton component (component.assetCache()) to the
 * downloads view model, the details use cases and AssetEventHandler. It transfers no file: a
 * download it starts is recorded in [backend] as Downloading, with no progress, until paused or
 * removed.
 */
class AssetCache(@JvmField val backend: AssetCacheBackend) {

    /** Starts the download of [episode] of [show]: the downloads page lists it under the show. */
    fun download(show: Show, episode: Episode) {
        backend.put(
            DownloadItemEpisode(
                episode.id, episode.title, episode.description,
                ImageSelector.select(episode.images, Image.Type.BackdropClean).url, episode.duration, 0f,
                DownloadState.Downloading, 0L, "", show.id, show.title, show.description,
                ImageSelector.select(show.images, Image.Type.BackdropClean).url, episode.seasonNumber,
                episode.episodeNumber, episode.isFamilySafe, episode.requiredConsentCode.orEmpty(),
            )
        )
    }

    /** Pauses the download of [assetId]; an asset it does not hold stays undownloaded. */
    fun pause(assetId: String) {
        val item = backend.downloads.value[assetId] as? DownloadItemEpisode ?: return
        backend.put(item.copy(state = DownloadState.Paused))
    }

    fun remove(assetId: String) {
        backend.remove(assetId)
    }
}
