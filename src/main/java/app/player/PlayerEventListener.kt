/*
 * Turns Brightcove player events and ExoPlayer bandwidth samples into PlayerViewModel state
 * changes and tracker calls. Each instance is bound to one eventType code, so processEvent runs
 * the same single branch for every event that instance receives. Branches either forward playhead
 * events to the view model, post tracking lambdas to EventBus.trackers, or rewrite
 * viewModel.uiState and playerStatus through compareAndSet retry loops. playbackJob is shared
 * between branches: branches 0 and 11 launch an auto-next coroutine into it, and branches 5 and 6
 * cancel and clear it.
 */
package app.player

import player.PlayerViewModel
import callbacks.BiCaseLambda
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.HttpDataSource
import app.tracking.EventBus
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.video.DrmErrorType
import app.video.ErrorState
import app.video.GenericErrorType
import app.video.LiveStreamError
import app.video.LiveWindowErrorType
import app.video.PlaybackEnded
import app1001.common.player.ConnectivityState
import timber.log.Timber

/**
 * Player listener; [eventType] selects which handler an instance runs in [processEvent].
 */
class PlayerEventListener(
    val viewModel: PlayerViewModel,
    val eventType: Int,
) : EventListener, BandwidthMeter.EventListener {
    /**
     * Each sample overwrites the same two keys in viewModel.eventParams with string values, so
     * only the latest sample is kept.
     */
    override fun onBandwidthSample(elapsedMs: Int, bytes: Long, bitrate: Long) {
        viewModel.eventParams["position"] = elapsedMs.toString()
        viewModel.eventParams["bitrate"] = bitrate.toString()
    }

    /**
     * eventType never changes after construction; any code not listed falls to else, which
     * forwards the playhead and posts two tracking events.
     */
    override fun processEvent(event: Event) {
        when (eventType) {
            0 -> {
                // Posted before the auto-next check, so it fires whether or not a next item is
                // started.
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 10))
                if (viewModel.state.value.isAutoPlayNext) {
                    val media = viewModel.state.value.media
                    if (media?.hasNext() == true) {
                        // Any pending auto-next job is cancelled first, so this branch leaves at
                        // most one playAutoNext launch outstanding.
                        viewModel.playbackJob?.cancel()
                        viewModel.playbackJob =
                            viewModel.ioScope.launch {
                                // delay(0L) returns without waiting; the isActive check still
                                // skips playAutoNext if the job was cancelled before this point,
                                // for example by branch 5 or 6.
                                delay(0L)
                                if (isActive) {
                                    viewModel.playAutoNext()
                                }
                            }
                        // Returning here skips PlaybackEnded, so the ended state is set only when
                        // no next item is auto-played.
                        return
                    }
                }
                viewModel.setPlayerState(PlaybackEnded)
            }
            1 -> {
                viewModel.onPlayheadEvent(event)
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 4))
            }
            2 -> {
                viewModel.onPlayheadEvent(event)
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 5))
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 6))
            }
            3 -> {
                viewModel.onPlayheadEvent(event)
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 7))
            }
            4 -> {
                viewModel.onPlayheadEvent(event)
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 8))
            }
            5 -> {
                // Clearing the reference, not just cancelling the job, matters because branch 11
                // schedules a new countdown job only when playbackJob is null.
                viewModel.playbackJob?.cancel()
                viewModel.playbackJob = null
            }
            6 -> {
                viewModel.playbackJob?.cancel()
                viewModel.playbackJob = null
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 9))
            }
            7 -> {
                // A missing or non-Exception "error" property becomes a plain Exception, which
                // ends up as GenericErrorType, or DrmErrorType when the connectivity state is
                // Connected.
                val error = event.properties["error"] as? Exception ?: Exception()
                // Ad errors leave playerStatus untouched but still reach the tracking call below.
                if (error !is AdError) {
                    var playerState: ErrorState
                    // The loop rereads the state and retries until compareAndSet wins, so a
                    // concurrent status write is never overwritten with a stale result. Checks run
                    // in order: an HTTP error maps to LiveStreamError only for live content while
                    // Connected, and otherwise stays generic. A BehindLiveWindowException cause maps
                    // to LiveWindowErrorType.
                    do {
                        val previous = viewModel.playerStatus.value
                        val isLive = viewModel.state.value.isLiveContent
                        val isDrmState = viewModel.connectivityState.value == ConnectivityState.Connected
                        playerState = GenericErrorType
                        if (error is HttpDataSource.HttpDataSourceException) {
                            if (isLive && isDrmState) {
                                playerState = LiveStreamError
                            }
                        } else if (error.cause is BehindLiveWindowException) {
                            playerState = LiveWindowErrorType
                        } else if (isDrmState) {
                            playerState = DrmErrorType
                        }
                    } while (!viewModel.playerStatus.compareAndSet(
                            expect = previous,
                            update = playerState
                        )
                    )
                }
                // Runs for every error, ad errors included, after any status update.
                EventBus.trackers.trackEvent(BiCaseLambda(21, event, viewModel))
            }
            8 -> {
                // Assumes the event carries an AdEvent under "adEvent"; the pod's total count, its
                // ad position and the ad duration are read from it.
                val adEvent = event.getProperty("adEvent") as AdEvent
                val totalAdCount = adEvent.ad.adPodInfo.totalAds
                val duration = adEvent.ad.duration
                val currentPosition = adEvent.ad.adPodInfo.adPosition
                // Each loop rebuilds the copy from the latest uiState and retries when
                // compareAndSet loses, so fields changed concurrently by other branches are kept.
                do {
                    val state = viewModel.uiState.value
                    val newState = state.copy(showAdsControls = true, adPlaying = true, adDuration = duration, currentAdPosition = currentPosition, totalAds = totalAdCount)
                } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
            }
            9 -> {
                val position = event.getLongProperty("playheadPositionLong").toInt()
                do {
                    val state = viewModel.uiState.value
                    val newState = state.copy(adProgress = position)
                } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
            }
            10 -> {
                // Sets the same flags as branch 12: ad controls hidden and ad playback off.
                do {
                    val state = viewModel.uiState.value
                    val newState = state.copy(showAdsControls = false, adPlaying = false)
                } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
            }
            11 -> {
                val position = event.getLongProperty("playheadPositionLong")
                val state = viewModel.state.value
                // Trailers and live content leave the skip-intro and countdown state untouched.
                if (!state.isTrailer && !state.isLiveContent) {
                    val skipIntroTimeInterval = viewModel.skipIntroInterval
                    val skipIntroStartInterval = state.introStartTimeMs
                    // The button shows while position lies in the inclusive window from
                    // introStartTimeMs to introStartTimeMs plus skipIntroInterval; with 5000 and
                    // 10000 it shows from 5000 through 15000 ms.
                    val showSkipButton = skipIntroStartInterval <= position && position <= skipIntroTimeInterval + skipIntroStartInterval
                    val nextEpisodeCountDown = viewModel.nextEpisodeCountdown
                    val creditStartTimeMs = state.creditStartTimeMs
                    val showNextEpisodeCountdown = nextEpisodeCountDown + creditStartTimeMs
                    val canStartCountDown = creditStartTimeMs <= position && position <= showNextEpisodeCountdown
                    // Milliseconds left until the countdown window ends; with creditStartTimeMs
                    // 600000, nextEpisodeCountdown 10000 and position 602500 this is 7500, and
                    // ceil(7.5) gives 8 seconds for the UI. The value is also computed and written
                    // outside the window.
                    val countDownStartSeconds = showNextEpisodeCountdown - position
                    val countdownSeconds = ceil(countDownStartSeconds / 1000.0).toInt()

                    val isAutoPlayNext = state.isAutoPlayNext
                    // The counter is shown only if a next item exists, but the scheduling below
                    // checks only isAutoPlayNext and the window.
                    val canAdvance =
                        isAutoPlayNext && state.media?.hasNext() == true
                    do {
                        val uiState = viewModel.uiState.value
                        val newState =
                            uiState.copy(
                                skipIntroButtonVisibility = showSkipButton,
                                nextEpisodeCounterVisibility = canStartCountDown && canAdvance,
                                timeRemainingForNextEpisodeSec = countdownSeconds
                            )
                    } while (!viewModel.uiState.compareAndSet(expect = uiState, update = newState))
                    if (isAutoPlayNext && canStartCountDown) {
                        // A job is launched only when none is held, so later playhead events
                        // inside the window don't restart the timer; it keeps the delay computed
                        // at the first event in the window.
                        if (viewModel.playbackJob == null) {
                            viewModel.playbackJob?.cancel()
                            viewModel.playbackJob =
                                viewModel.ioScope.launch {
                                    // delay counts wall-clock time, so pausing or seeking after
                                    // launch does not move when playAutoNext runs.
                                    delay(countDownStartSeconds)
                                    if (isActive) {
                                        viewModel.playAutoNext()
                                    }
                                }
                        }
                    }
                }
            }
            12 -> {
                do {
                    val state = viewModel.uiState.value
                    val newState = state.copy(showAdsControls = false, adPlaying = false)
                } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
            }
            // Ad controls stay visible while adPlaying is false.
            13 -> {
                do {
                    val state = viewModel.uiState.value
                    val newState = state.copy(showAdsControls = true, adPlaying = false)
                } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
            }
            14 -> {
                do {
                    val state = viewModel.uiState.value
                    val newState = state.copy(showAdsControls = true, adPlaying = true)
                } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
            }
            // isVideoEnded is set here and cleared only by branch 16.
            15 -> {
                do {
                    val state = viewModel.uiState.value
                    val newState = state.copy(isVideoEnded = true)
                } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
            }
            16 -> {
                do {
                    val state = viewModel.uiState.value
                    val newState = state.copy(isVideoEnded = false)
                } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
            }
            17 -> {
                val audioLanguages =
                    kotlin.runCatching {
                        // as? yields null for a value that is not a list, which leads to an empty
                        // list; a list holding non-String elements fails inside map, and
                        // runCatching turns that into the logged failure below.
                        val audioTracks = event.properties["languages"] as? List<String>
                        do {
                            val state = viewModel.uiState.value
                            // Each tag becomes its language name in the device's default locale,
                            // for example "fr" becomes "French" under an English locale.
                            val audioLangagueTracks = if (!audioTracks.isNullOrEmpty()) audioTracks.map { Locale.forLanguageTag(it).getDisplayLanguage() } else emptyList()
                            val newState = state.copy(audioTracks = audioLangagueTracks)
                        } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
                    }
                audioLanguages.onFailure { exception ->
                    Timber.tag("BrightcoveController").d(exception, "Wrong type of TRACKS in SubtitleTracks event ${exception.message}")
                }
            }
            18 -> {
                val subtitleLanguages = kotlin.runCatching {
                    val subTitleTracks = event.properties["tracks"] as? List<String>
                    // Entries equal to the string "null" are dropped before both the display list
                    // and the index lookup, so positions in subtitleTracks match positions in
                    // trackList.
                    val trackList = subTitleTracks?.toMutableList()?.filter { it != "null" }
                    val languageList = if (!trackList.isNullOrEmpty()) trackList.map { Locale.forLanguageTag(it).getDisplayLanguage() } else emptyList()
                    val track = event.properties["track"] as? String
                    do {
                        val state = viewModel.uiState.value
                        val newState = state.copy(
                            selectedSubtitleTrackIndex = if (!trackList.isNullOrEmpty() && !track.isNullOrEmpty()) trackList.indexOf(track) else 0,
                            subtitleTracks = languageList
                        )
                    } while (!viewModel.uiState.compareAndSet(expect = state, update = newState))
                }

                // Each failure is logged twice, once at debug level and once as a warning.
                subtitleLanguages.onFailure { exception ->
                    Timber.d(exception)
                    Timber.w("BrightcoveController", "Wrong type of TRACKS in AudioTracks event", exception)
                }
            }
            19 -> {
                // Branches 19 to 21 only post tracking events.
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 11))
            }
            20 -> {
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 0))
            }
            21 -> {
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 1))
            }
            else -> {
                // Playhead handling runs before the two tracking events are posted.
                viewModel.onPlayheadEvent(event)
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 2))
                EventBus.trackers.trackEvent(CaseLambda(viewModel, 3))
            }
        }
    }
}
