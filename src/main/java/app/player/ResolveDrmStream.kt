/*
 * Requests a DRM license URL and reads the key ID from the stream's manifest. It then either
 * stores both in UI state and prepares the video, or sets an error status.
 */
package app.player

import player.PlayerViewModel
import app1001.common.domain.model.StreamDetails
import com.brightcove.player.model.Video
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.video.DrmErrorType
import app.video.GenericErrorType
import app.video.GeoblockError
import timber.log.Timber

/**
 * Resolves DRM keys and fetches the DASH manifest to extract the key ID,
 * then prepares the video for Widevine playback.
 */
internal suspend fun resolveDrmStream(
    viewModel: PlayerViewModel,
    details: StreamDetails,
    isOldVersion: Boolean,
    video: Video,
) {
    viewModel.fetchDrm(details.protectionScheme, details.pid).fold(
        onSuccess = { licenseUrl ->
            val streamingUrl = details.streamingUrl
            val keyId = withContext(Dispatchers.IO) {
                // keyIdFetcher blocks on network I/O, so it runs on the IO dispatcher. It returns
                // an empty string on any failure.
                keyIdFetcher(streamingUrl)
            }
            if (keyId.isEmpty() && !isOldVersion || licenseUrl.isNullOrEmpty() || streamingUrl.isEmpty()) {
                // Reached when the key ID is empty and isOldVersion is false, or when the license
                // URL or streaming URL is empty. An empty key ID with a license URL gives
                // GeoblockError. With isOldVersion true, an empty key ID alone still prepares
                // playback.
                if (keyId.isEmpty() && !licenseUrl.isNullOrEmpty()) {
                    viewModel._playerStatus.update { GeoblockError }
                } else {
                    viewModel._playerStatus.update {
                        if (viewModel.uiState.value.networkAvailable) DrmErrorType else GenericErrorType
                    }
                }
            } else {
                viewModel._uiState.update { state ->
                    state.copy(
                        kid = keyId,
                        starzplayToken = licenseUrl,
                    )
                }
                video.properties["defaultUrl"] = "https://widevine-proxy.drm.technology/proxy"
                viewModel._playerStatus.update { viewModel.prepareVideo(video) }
            }
        },
        onFailure = { throwable ->
            if (throwable !is CancellationException) {
                // Only failures other than cancellation are logged and mapped to a DRM or generic
                // error.
                Timber.d(throwable)
                viewModel._playerStatus.update {
                    if (viewModel.uiState.value.networkAvailable) DrmErrorType else GenericErrorType
                }
            }
        },
    )
}
