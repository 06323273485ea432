/*
 * Fetches content for a media ID and turns the result into a player status. On success, it builds
 * a live HLS video from the returned stream URL; on failure, it sets an error status.
 */
package app.player

import player.PlayerViewModel
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import kotlinx.coroutines.flow.update
import app.video.DrmErrorType
import app.video.GenericErrorType
import timber.log.Timber

/**
 * Loads a live stream for the given media ID.
 */
internal suspend fun loadLiveStream(viewModel: PlayerViewModel, mediaId: String) {
    viewModel.getContent(mediaId).fold(
        onSuccess = { response ->
            val video = Video.Builder(response.streamUrl)
                .setDeliveryType(DeliveryType.HLS)
                .setIsLiveVideo(true)
                .build()
            viewModel._playerStatus.update { viewModel.prepareVideo(video) }
        },
        onFailure = { error ->
            viewModel._playerStatus.update {
                // With the network available the failure is reported as DrmErrorType, and offline
                // as GenericErrorType.
                if (viewModel.uiState.value.networkAvailable) DrmErrorType else GenericErrorType
            }
            Timber.d(error)
        },
    )
}
