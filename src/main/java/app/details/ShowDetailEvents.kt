package app.details

import app.tracking.EventBus
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.coroutines.flow.update

/** Loads the show again (the screen's retry). */
data object Refresh : ShowDetailAction

/** The user lets downloads go over mobile data: the question is closed. */
data object AllowMobileDataDownloads : ShowDetailAction

/**
 * Handles the show screen's actions: a season pick, a reload, the mobile-data answer, and an
 * episode's download, started or paused in the app's download cache (AssetCache), which the
 * downloads page and the season's episodes follow.
 */
fun EpisodeDetailViewModel.processEvent(action: ShowDetailAction) {
    when (action) {
        is SelectSeason -> selectSeason(action.season)
        Refresh -> loadContent()
        is AddDownload -> librarySource.repository.download(action.show, action.episode)
        is PauseDownload -> librarySource.repository.pause(action.asset.id)
        AllowMobileDataDownloads -> uiState.update {
            ShowDetailViewState(
                it.page, it.isLoading, it.isError, it.show, it.showTrailerWithingMoreTab, it.tabs, it.selectedSeason,
                it.latestWatchedEpisode, it.episodeToPlayFromLink, false, it.externalUrl, it.consentUser,
            )
        }
    }
}

/** Tracks that the user starts watching [asset] of the [premiumContentType] package, holding [packageType]. */
fun EpisodeDetailViewModel.logFirstStartWatchEvent(packageType: PackageType, premiumContentType: PremiumContentType, asset: MediaAsset) {
    EventBus.trackers.trackEvent {
        it.name = "start_watching"
        it.put("contentId", asset.id)
        it.put("userPackage", packageType.code)
        it.put("contentPackage", premiumContentType.packageType.code)
    }
}
