package player

import actions.analyticsTracker
import actions.performAction
import analytics.ActionLevel
import android.content.Context
import android.graphics.Color
import app.state.MediaSessionHelper
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Localization
import app1001.common.domain.model.Media
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.account.UserType
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.subscription.PackageType
import base.BaseViewModel
import com.brightcove.player.Sdk
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig
import com.google.android.exoplayer2.Format
import common.LocalizedStrings
import common.TextDirection
import common.defaultSharing
import connectivity.ConnectivityObserver
import data.SessionUseCase
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.ConnectionStatus
import playback.PlayerEvent
import playback.TokenReceived
import playback.VideoState
import playerconfig.PlayerConfig
import playerconfig.PlayerConfigBuilder
import repository.AdRepository
import repository.ConfigRepository
import repository.ContentRepository
import repository.PlayerRepository
import app.settings.PreferencesRepository
import repository.RecommendationRepository
import repository.VideoRepository
import shared.sharedInstanceFactory
import subscription.SubscriptionProvider
import theme.DefaultAccent
import theme.DefaultAlternativeBackground
import theme.DefaultBackground
import theme.DefaultCustomColor1
import theme.DefaultCustomColor2
import theme.DefaultDialogBackground
import theme.DefaultDialogBackgroundVariant
import theme.DefaultError
import theme.DefaultErrorVariant
import theme.DefaultOnAccent
import theme.DefaultOnBackground
import theme.DefaultOverlay
import theme.PlayerColors
import timber.log.Timber
import tracking.toTrackingMap
import videoanalytics.AnalyticsOptions

/**
 * Holds two separate states. PlayerState (screen, theme and track selection) lives in
 * playerStatus. The load result for the current video lives in playerStatusFlow.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlayerViewModel(
    dispatcher: CoroutineDispatcher, context: Context, savedStateHandle: SavedStateHandle,
    val configRepository: ConfigRepository,
    val contentRepository: ContentRepository,
    val catalog: Catalog,
    val appInfo: AppInfo,
    val preferences: PreferencesRepository,
    sessionUseCase: SessionUseCase,
    val mediaSession: MediaSessionHelper,
    connectivityManager: ConnectivityObserver,
    val adRepository: AdRepository,
    val deviceInfo: DeviceInfo,
    val subscriptionProvider: SubscriptionProvider,
    val playerRepository: PlayerRepository,
    val videoRepository: VideoRepository,
    val recommendationRepository: RecommendationRepository
) : BaseViewModel<PlayerState>() {

    var adJob: Job? = null
    var playbackJob: Job? = null
    var mediaJob: Job? = null
    var seekJob: Job? = null

    var eventEmitter: EventEmitter = EventEmitterImpl()
    /**
     * SupervisorJob keeps one failed child from cancelling the other jobs launched in this scope.
     */
    val ioScope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * Until the session repository emits, the user counts as Anonymous. mapLatest drops a mapping
     * that is still running when a newer user arrives.
     */
    val uiState: StateFlow<AuthState> = sessionUseCase.repository.user
        .mapLatest { user -> if (user == null) AuthState.Anonymous else AuthState.LoggedIn(user) }
        .stateIn(viewModelScope, defaultSharing, AuthState.Anonymous)
    // READ Argument «THEME»
    val themeArgs: Map<String, Any?> = savedStateHandle.get<Map<String, Any?>>("KEY_ARG_THEME") ?: emptyMap()
    // READ Application Configuration
    val appConfig: ApplicationConfiguration = configRepository.fetch()
    // Google IMA VAST Tag
    val googleImaVast = appConfig.googleImaCustomVast
    // Fallback for Google IMA CuePoints
    val cuePointsFallback = appConfig.cuePointsFallback
    val storeUrl = appConfig.storeUrlAndroid
    // Show SkipIntro in Milliseconds
    val skipIntroDelay = appConfig.timeDelayToShowSkipIntro.times(1_000)
    val skipIntroInterval = appConfig.skipIntroDisplayInterval.times(1_000)
    // Show NextEpisode in Milliseconds
    val nextEpisodeCountdown = appConfig.skipNextEpisodeCountdownTimer.times(1_000)
    val nextEpisodeCountdownDelay = appConfig.skipNextEpisodeCountDownDelay.times(1_000)

    val backgroundScope = CoroutineScope(dispatcher + SupervisorJob())
    val analyticsParams = AnalyticsOptions()
    val packageTypeFlow: StateFlow<PackageType> = subscriptionProvider.subscribe()
        .stateIn(viewModelScope, defaultSharing, subscriptionProvider.packageType)

    /**
     * Assigned in the first init block. Property initializers and init blocks run top to bottom,
     * so anything reading playerStatus must be declared below that block.
     */
    val playerStatus: MutableStateFlow<PlayerState>

    init {
        val mediaArgs = savedStateHandle.get<Media>("KEY_ARG_MEDIA")
        // Common Theme Variables
        val accent = Color.valueOf(themeArgs["accent"] as Int? ?: DefaultAccent.toArgb())
        val background = Color.valueOf(themeArgs["background"] as Int? ?: DefaultBackground.toArgb())
        val colorOnAccent = Color.valueOf(themeArgs["colorOnAccent"] as Int? ?: DefaultOnAccent.toArgb())
        val colorOnBackground = Color.valueOf(themeArgs["colorOnBackground"] as Int? ?: DefaultOnBackground.toArgb())
        val alternativeBackground =
            Color.valueOf(themeArgs["alternativeBackground"] as Int? ?: DefaultAlternativeBackground.toArgb())
        val overlay = Color.valueOf(themeArgs["overlay"] as Int? ?: DefaultOverlay.toArgb())
        val error = Color.valueOf(themeArgs["error"] as Int? ?: DefaultError.toArgb())

        // UI Theme Variables
        val dialogBackground = Color.valueOf(themeArgs["dialogBackground"] as Int? ?: DefaultDialogBackground.toArgb())
        val dialogBackgroundVariant =
            Color.valueOf(themeArgs["dialogBackgroundVariant"] as Int? ?: DefaultDialogBackgroundVariant.toArgb())
        val errorVariant = Color.valueOf(themeArgs["errorVariant"] as Int? ?: DefaultErrorVariant.toArgb())
        val customColor1 = Color.valueOf(themeArgs["customColor1"] as Int? ?: DefaultCustomColor1.toArgb())
        val customColor2 = Color.valueOf(themeArgs["customColor2"] as Int? ?: DefaultCustomColor2.toArgb())

        // The themed colors are built but the state starts with the default palette
        PlayerColors(
            colorOnBackground, background, colorOnAccent, alternativeBackground, overlay, accent, error,
            errorVariant, dialogBackground, dialogBackgroundVariant, customColor1, customColor2
        )
        val theme = PlayerColors()
        val packageTitle = subscriptionProvider.packageTitle()
        val localization: Localization = appConfig.localization
        val localizedStrings =
            LocalizedStrings(TextDirection.valueOf(localization.layoutDirection.name), localization.strings)
        playerStatus = MutableStateFlow(
            PlayerState(
                theme = theme,
                localization = localizedStrings,
                media = mediaArgs,
                packageTitle = packageTitle
            )
        )
    }

    val playerStatusFlow = MutableStateFlow<VideoState>(VideoState.Loading)
    val playerStatusState: StateFlow<VideoState> = playerStatusFlow.asStateFlow()
    val connectivityState: StateFlow<ConnectionStatus> =
        connectivityManager.subscribe().stateIn(viewModelScope, defaultSharing,
                                                connectivityManager.connection)

    val eventParams = LinkedHashMap<String, String>()
    val uiEventHandler = EventListener { onPlayheadEvent(it) }

    /**
     * Must stay below playerStatusFlow and connectivityState. Both are read here and would still
     * be unset if declared after this block.
     */
    init {
        playerStatus.asStateFlow()
            .map { it.media }
            .distinctUntilChanged()
            .onEach { updateDeviceInfo() }
            .launchIn(viewModelScope)
        // Reloads only when connectivity changes to connected while the last load ended in Error.
        // distinctUntilChanged stops repeated "connected" emissions from reloading again.
        connectivityState
            .map { it.isConnected }
            .distinctUntilChanged()
            .onEach { connected ->
                if (connected && playerStatusFlow.value is VideoState.Error) {
                    loadMedia()
                }
            }
            .launchIn(viewModelScope)
        // The player is configured once per distinct asset. A null asset leaves the configuration
        // as it is.
        playerStatus.asStateFlow()
            .map { it.media?.asset }
            .distinctUntilChanged()
            .onEach { asset ->
                if (asset != null) {
                    onEvent(PlayerEvent.ConfigurePlayer(context, asset.id))
                }
            }
            .launchIn(viewModelScope)
        // These flags come only from the navigation arguments. Media counts as a trailer if either
        // the wrapper is TrailerMedia or its asset is a Trailer.
        playerStatus.update { state ->
            val media = state.media
            val movie = media?.asset as? Movie
            state.copy(
                isMediaMissing = media == null,
                isTrailer = media is TrailerMedia || media?.asset is Trailer,
                isLive = movie?.isLive ?: false
            )
        }
    }

    val eventHandler = object : VideoListener() {
        override fun onVideo(video: Video) {
            playerStatusFlow.value = prepareVideo(video)
        }

        // Any catalog error maps to OfflineError when the device has no connection, and to Error
        // otherwise.
        override fun onError(errors: List<CatalogError>) {
            playerStatusFlow.value =
                if (connectivityManager.connection.isConnected) VideoState.Error else VideoState.OfflineError
        }
    }

    override fun mutableState(): MutableStateFlow<PlayerState> = playerStatus

    /**
     * A playback token is fetched before anything else. Live channels are played through
     * playerRepository and never reach the catalog.
     */
    private suspend fun loadVideo(videoId: String) {
        val result = videoRepository.fetchPlaybackToken(videoId)
        result.onSuccess { token ->
            playerStatusFlow.update { VideoState.Loading }
            val asset = stateFlow.value.media?.asset
            if (asset != null && asset.isRoyaLiveChannel) {
                val externalChannelId = asset.externalChannelId
                // A failure in the token fetch is handled below. The calls on the success path run
                // only after a successful fetch.
                viewModelScope.launch {
                    playerRepository.playLiveChannel(externalChannelId)
                }
            } else {
                val deliveryRuleId = configRepository.fetch().deliveryRuleId
                // The token is published as an effect before the catalog request starts.
                sendEffect(TokenReceived(token))
                val builder = HttpRequestConfig.Builder()
                // An empty deliveryRuleId sends the request without a config_id parameter.
                if (deliveryRuleId.isNotEmpty()) {
                    builder.addQueryParameter("config_id", deliveryRuleId)
                }
                builder.setBrightcoveAuthorizationToken(token)
                val config = builder.build()
                catalog.findVideoByID(videoId, config, eventHandler)
            }
        }
        val error = result.exceptionOrNull()
        // Cancellation is not treated as a failure. Without this check, a superseded load would
        // overwrite the state with Error.
        if (error != null && error !is CancellationException) {
            Timber.e(error)
            playerStatusFlow.update {
                if (stateFlow.value.isOfflineMode) VideoState.OfflineError else VideoState.Error
            }
        }
    }

    /**
     * Builds the playable video with ad cue points and records the skip-intro and credits
     * positions in PlayerState.
     */
    private fun prepareVideo(video: Video): VideoState.Loaded {
        if (uiState.value.isLoggedIn) {
            val baseParams = mapOf(
                "user" to (uiState.value as AuthState.LoggedIn).user.userId,
                "application" to appInfo.applicationId
            )
            eventEmitter.emit("addAnalyticsBaseParams", mapOf("baseParams" to baseParams))
        }
        val videoProperties = video.properties
        val sources = video.sourceCollections.values.toSet()
        // all() is true for an empty key set, so a video with no sources counts as HLS-only.
        val onlyHls = video.sourceCollections.keys.all { it == DeliveryType.HLS }
        val hasNoAdCuePoints = video.cuePoints.none { it.cuePointType == CuePoint.CuePointType.AD }
        // Used only when the video has no AD cue points. An HLS-only video gets a single pre-roll.
        // Otherwise each fallback percentage becomes a position: "25,50" on a 600000 ms video
        // gives 150000 and 300000. Non-numeric entries are dropped, and the video's own cue points
        // are appended.
        val cuePoints: List<CuePoint> = if (hasNoAdCuePoints) {
            if (onlyHls) {
                listOf(CuePoint(CuePoint.PositionType.BEFORE, CuePoint.CuePointType.AD, HashMap<String, Any>()))
            } else {
                // Fallback positions are percentages of the video duration
                cuePointsFallback.split(",")
                    .mapNotNull { it.toDoubleOrNull() }
                    .map { it / 100.0 }
                    .map { CuePoint((video.durationLong * it).toLong(), CuePoint.CuePointType.AD, HashMap<String, Any>()) }
                    .toMutableList()
                    .apply { addAll(video.cuePoints) }
            }
        } else {
            video.cuePoints
        }
        // Clears markers left by a previous video before the new ones are set.
        eventEmitter.emit("REMOVE_MARKERS", HashMap<String, Any>())
        val isPaid = !packageTypeFlow.value.isFree
        val markers = HashMap<String, Any>()
        // For paid packages this list is always empty, so no ad markers are emitted.
        markers["cue_points"] = cuePoints.filter { it.cuePointType == CuePoint.CuePointType.AD && !isPaid }
        eventEmitter.emit("setCuePoints", markers)
        val playableVideo = Video(videoProperties, sources, cuePoints)

        val codeCuePoints = video.cuePoints.filter { it.cuePointType == CuePoint.CuePointType.CODE }
        // Int.MIN_VALUE marks a named CODE cue point that is absent. Only the first match for each
        // name is used.
        val themeSongBegin = codeCuePoints.firstOrNull { it.properties["name"] == "theme_song_begin" }
            ?.positionLong ?: Int.MIN_VALUE.toLong()
        val themeSongEnd = codeCuePoints.firstOrNull { it.properties["name"] == "theme_song_end" }
            ?.positionLong ?: Int.MIN_VALUE.toLong()
        val creditBegin = codeCuePoints.firstOrNull { it.properties["name"] == "credit_begin" }
            ?.positionLong ?: Int.MIN_VALUE.toLong()
        // Skip-intro is disabled (start stays Int.MIN_VALUE) whenever themeSongEnd is negative or
        // absent. With themeSongBegin 30000 and a 5000 ms delay, the button becomes eligible at
        // 35000.
        playerStatus.update { state ->
            state.copy(
                skipIntroStart = if (themeSongEnd < 0L) Int.MIN_VALUE.toLong() else skipIntroDelay + themeSongBegin,
                skipIntroEnd = themeSongEnd,
                creditsStart = creditBegin + nextEpisodeCountdownDelay
            )
        }
        return VideoState.Loaded(playableVideo)
    }

    /**
     * Does nothing when there is no asset. Cancelling the previous mediaJob leaves only the latest
     * load able to update playerStatusFlow.
     */
    fun loadMedia() {
        stateFlow.value.media?.asset?.let { asset ->
            playerStatus.update { state ->
                state.copy(playbackStartTime = System.currentTimeMillis())
            }
            Timber.tag("media").d(asset.id)
            // VIDEO TRACKING
            val analyticsTracking = asset.toTrackingMap().toMutableMap().apply {
                // streamUrl mirrors playbackUrl, or is an empty string when the tracking map has
                // none.
                put("streamUrl", get("playbackUrl") ?: "")
                put("fullScreen", "true")
            }
            // Replaced on every load so fields from an earlier asset are not carried over.
            // onPlayheadEvent adds "position" later.
            eventParams.apply {
                clear()
                putAll(analyticsTracking.plus(playerInfo))
            }
            mediaJob?.cancel()
            mediaJob = viewModelScope.launch {
                loadVideo(asset.id)
            }
        }
    }

    fun updateDeviceInfo() {
        analyticsParams.deviceModel = deviceInfo.model
        analyticsParams.osVersion = deviceInfo.osVersion
        analyticsParams.osVersionNumber = deviceInfo.osVersionNumber
        analyticsParams.deviceType = deviceInfo.type.name
        analyticsParams.deviceBrand = deviceInfo.brand
        analyticsParams.deviceId = deviceInfo.id
    }

    fun updateUserType() {
        // runBlocking holds the calling thread until isIspSubscriber returns.
        val isIspSubscriber: Boolean = runBlocking { subscriptionProvider.isIspSubscriber() }
        // Branch order matters. A logged-in user on a free package is reported as LoggedIn even if
        // isIspSubscriber is true.
        val userType = when {
            uiState.value.isLoggedIn -> when {
                packageTypeFlow.value.isFree -> UserType.LoggedIn
                isIspSubscriber -> UserType.SubscribedISP
                else -> UserType.SubscribedDirectConsumer
            }

            else -> UserType.Guest
        }
        analyticsParams.userType = userType.name
    }

    fun onEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.ActionRequested -> {
                val mediaAsset = stateFlow.value.media?.asset
                // The episode is copied with the current availableTracks so the action sees the
                // tracks loaded in the player.
                if (mediaAsset is Episode) {
                    mediaAsset.copy(
                        availableTracks = stateFlow.value.availableTracks
                    ).performAction(event.context, ActionLevel.EPISODE_PLAYER_LEVEL)
                } else if (mediaAsset != null) {
                    mediaAsset.performAction(event.context, ActionLevel.PLAYER_LEVEL)
                }
            }

            PlayerEvent.Retry -> {
                playbackJob?.cancel()
                loadMedia()
            }

            is PlayerEvent.PlayingChanged -> {
                playerStatus.update { state ->
                    state.copy(isPlaying = event.isPlaying)
                }
            }

            is PlayerEvent.ReadyChanged -> {
                playerStatus.update { state ->
                    state.copy(ready = event.isReady)
                }
            }

            is PlayerEvent.TracksChanged -> {
                event.trackInfo?.let { trackMap ->
                    val availableFormats = trackMap.getTrackGroups(0).get(0).run {
                        List(length) { getFormat(it) }
                    }
                    val availableQualities = mutableListOf<Pair<String, Format>>().apply {
                        availableFormats.forEach { format ->
                            when {
                                // Both width and height must reach a threshold. Formats below
                                // 854x480 get no label and are dropped.
                                format.width >= 3840 && format.height >= 2160 -> add("4K" to format)
                                format.width >= 2560 && format.height >= 1440 -> add("2K" to format)
                                format.width >= 1920 && format.height >= 1080 -> add("1080p" to format)
                                format.width >= 1280 && format.height >= 720 -> add("720p" to format)
                                format.width >= 854 && format.height >= 480 -> add("480p" to format)
                            }
                        }
                    }.sortedByDescending { it.second.bitrate }
                        .distinctBy { it.first }
                    playerStatus.update { state ->
                        state.copy(
                            availableQualities = availableQualities
                        )
                    }
                }
            }

            is PlayerEvent.TrackSelectionVisibilityChanged -> {
                playerStatus.update { state ->
                    state.copy(isTrackSelectionVisible = event.visible)
                }
            }

            is PlayerEvent.RelatedContentDismissed -> {
                playerStatus.update { state ->
                    state.copy(isRelatedContentVisible = false)
                }
            }

            is PlayerEvent.MediaInfoDismissed -> {
                playerStatus.update { state ->
                    state.copy(isMediaInfoVisible = false)
                }
                viewModelScope.launch {
                    recommendationRepository.refresh()
                }
            }

            is PlayerEvent.ProgressChanged -> when (stateFlow.value.media is TrailerMedia) {
                false -> {
                    // Each new position cancels the previous update, so a stale position cannot
                    // write after a newer one.
                    seekJob?.cancel()
                    seekJob = ioScope.launch {
                        val currentPosition = event.position
                        val totalDuration = event.duration
                        playerStatus.update { state ->
                            state.copy(
                                showSkipIntro = currentPosition in
                                    state.skipIntroStart..(state.skipIntroStart + skipIntroInterval),
                                showNextEpisode = totalDuration > 0L && currentPosition >= state.creditsStart
                            )
                        }
                    }
                }
                true -> Unit
            }

            is PlayerEvent.CustomizePlayer -> {
                playbackJob?.cancel()
                playbackJob = viewModelScope.launch {
                    contentRepository.fetchCustomizePlayer(event.assetId)
                }
            }

            is PlayerEvent.TrackSelected -> {
                playerStatus.update { state ->
                    state.copy(isTrackSelectionVisible = false)
                }
                // Only one selection is applied per event, checked in this order: quality, then
                // audio track, then text track.
                val quality = event.quality
                if (quality != null) {
                    // quality is an index into availableQualities. An index outside the list
                    // tracks a null label.
                    analyticsTracker().track { stateFlow.value.availableQualities.getOrNull(quality)?.first }
                    playerStatus.update { state ->
                        state.copy(selectedQuality = quality)
                    }
                } else {
                    val selectedTrack = event.audioTrack
                    if (selectedTrack != null) {
                        // selectedTrack is an index into audioTracks.
                        eventEmitter.emit("selectAudioTrack", mapOf("track" to playerStatus.value.audioTracks[selectedTrack]))
                        // UPDATE SELECTED AUDIO TRACK
                        playerStatus.update { state ->
                            state.copy(selectedAudioTrack =
                                           selectedTrack)
                        }
                    } else {
                        val textTrack = event.textTrack
                        if (textTrack != null) {
                            // UPDATE SELECTED TEXT TRACK
                            playerStatus.update { state ->
                                state.copy(selectedTextTrack =
                                               textTrack)
                            }
                        }
                    }
                }
            }

            is PlayerEvent.ConfigurePlayer -> {
                // The config is rebuilt from appConfig each time. applicationId comes from the
                // given context's package name.
                playerStatus.update { state ->
                    val context = event.context
                    val packageName = context.packageName
                    val builder = PlayerConfigBuilder(context).apply {
                        accountId = appConfig.brightcoveAccountId
                        policyKey = appConfig.brightcovePolicyKey
                        videoId = event.videoId
                        applicationId = packageName
                    }
                    state.copy(config = PlayerConfig(builder))
                }
            }

            is PlayerEvent.FullscreenChanged -> {
                playerStatus.update { state ->
                    state.copy(
                        fullscreen = event.fullscreen
                    )
                }
            }

            else -> Unit
        }
    }

    fun onPlayheadEvent(event: Event) {
        val value = event.properties["playheadPositionLong"]
        if (value != null) {
            // The value is assumed to be a Long. A value of any other type makes this cast throw.
            eventParams["position"] = (value as Long).toString()
        }
    }

    companion object {
        val playerInfo = mapOf("videoPlayer" to "ExampleTv BrightcovePlayer",
                               "videoPlayerVersion" to Sdk.getVersionName())
        val defaultHeaders = mapOf(
            "Content-Type" to "text/plain;charset=UTF-8",
            "Connection" to "keep-alive",
            "Pragma" to "no-cache",
            "Cache-Control" to "no-cache",
            "Accept" to "*/*"
        )
        /**
         * Created on first access through sharedInstanceFactory.
         */
        val sharedInstance = lazy(sharedInstanceFactory)
    }
}
