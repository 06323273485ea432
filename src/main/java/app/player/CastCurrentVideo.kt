/*
 * Hands the player's current video to the cast delegate. It picks a playable source, adds metadata
 * from the view model's media and optional custom data, and starts casting at the local playback
 * position. If casting fails, it closes the activity. CastCurrentVideo wraps this as a suspend
 * function value that takes a CoroutineScope.
 */
package app.player

import cast.CastResult
import com.brightcove.player.model.DeliveryType
import mediainfo.MediaInfoBuilder
import mobile.feature.player.brightcove.PlayerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Casts the currently loaded video to the Chromecast device.
 * Builds MediaInfo with metadata and hands it to the cast delegate.
 */
internal suspend fun castCurrentVideo(activity: PlayerActivity) {
    val video = activity.videoView.currentVideo ?: return
    // DASH is preferred. The first HLS source is used only when there is no DASH source, and if
    // there is neither, nothing is cast.
    val source = video.sourceCollections?.get(DeliveryType.DASH)?.sources?.firstOrNull()
        ?: video.sourceCollections?.get(DeliveryType.HLS)?.sources?.firstOrNull() ?: return
    val customDataSource = activity.viewModel.uiState.value.castCustomData
    val castDelegate = activity.castDelegate
    val position = activity.videoView.currentPositionLong
    val currentVideo = activity.videoView.currentVideo
    val currentMedia = activity.viewModel.uiState.value.media
    val metadata = currentMedia?.let { CastMetadataMapper.toCastMetadata(it, activity.stringResourceProvider) }
    val customData = customDataSource?.getCustomData(activity.videoView.currentVideo)
    val mediaInfo = MediaInfoBuilder.build(currentVideo, source, metadata, customData)!!
    val result = castDelegate.cast(mediaInfo, position, playWhenReady = true)
    Timber.d("VDKCastSession cast result $result")
    // Any result other than Success finishes the player activity instead of leaving it open for
    // local playback.
    if (result != CastResult.Success) {
        activity.finish()
    }
}

/** The coroutine that casts the activity's current video (PlayerStateCollector launches it). */
class CastCurrentVideo(
    private val activity: PlayerActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = castCurrentVideo(activity)
}
