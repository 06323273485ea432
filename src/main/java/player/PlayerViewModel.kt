package player

import android.content.Context
import android.graphics.Color
import app.base.ViewModelBase
import app.content.AccountHolder
import app.content.AppConfigUseCase
import app.content.ContentLookupUseCase2
import app.content.ProfileUseCases
import app.domain.ContentPlaybackSource
import app.domain.SeasonFlowSource
import app.domain.ShowFlowSource
import app.localization.LayoutDirection
import app.localization.Localization2
import app.network.NetworkConnectivityManager
import app.network.status.AppRepository
import app.player.PlayerViewState
import app.player.TransformingFlow
import app.playermodel.ConnectionRetry
import app.playermodel.PlayerEvent
import app.playermodel.MuteChanged
import app.playermodel.BackPressed
import app.playermodel.ControlsVisibilityChanged
import app.playermodel.TrackSelected
import app.network.NetworkStateSource
import app.player.MediaAdvanceJob
import app.player.DelayedVisibilityJob
import app1001.common.player.ConnectivityState
import app.player.copy
import app.player.loadAssetStream
import app.player.loadLiveStream
import app.player.resolveDrmStream
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app.ui.theme.AppColors
import app.ui.theme.ColorPalette
import app.video.ErrorState
import app.video.GenericErrorType
import app.video.OfflineError
import app.video.VideoState
import ui.toArgb
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import app1001.common.domain.model.Movie
import app1001.common.domain.model.StreamUrlResponse
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.subscription.PackageType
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
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import timber.log.Timber

/**
 * Holds two separate states. The screen state (theme, tracks, ads, skip-intro and next-episode
 * countdown) lives in uiState as a PlayerViewState. The load result for the current video lives
 * in playerStatus.
 */
class PlayerViewModel(
    dispatcher: CoroutineDispatcher, context: Context, savedStateHandle: SavedStateHandle,
    val configRepository: AppConfigUseCase,
    val contentRepository: ContentPlaybackSource,
    val catalog: Catalog,
    val appInfo: AppInfo,
    val seasonRepository: SeasonFlowSource,
    val sessionUseCase: AccountHolder,
    val mediaSession: MediaSessionHelper,
    val connectivityManager: NetworkConnectivityManager,
    val adRepository: ShowFlowSource,
    val deviceInfo: DeviceInfo,
    val subscriptionProvider: PreferencesRepository,
    val playerRepository: ProfileUseCases,
    val videoRepository: ProfileUseCases,
    val recommendationRepository: ContentLookupUseCase2
) : ViewModelBase<PlayerViewState>() {

    var adJob: Job? = null
    var playbackJob: Job? = null
    var mediaJob: Job? = null
    var seekJob: Job? = null

    var eventEmitter: EventEmitter = EventEmitterImpl()
    /**
     * SupervisorJob keeps one failed child from cancelling the other jobs launched in this scope.
     */
    val ioScope = CoroutineScope(dispatcher + SupervisorJob())
    // READ Argument «THEME»
    val themeArgs: Map<String, Any?> = savedStateHandle.get<Map<String, Any?>>("KEY_ARG_THEME") ?: emptyMap()
    // READ Application Configuration
    val appConfig: ApplicationConfiguration = configRepository.config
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
    @JvmField
    val packageType: StateFlow<PackageType> = subscriptionProvider.packageTypeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, subscriptionProvider.currentPackageType())

    /**
     * Assigned in the first init block. Property initializers and init blocks run top to bottom,
     * so anything reading _uiState must be declared below that block.
     */
    val _uiState: MutableStateFlow<PlayerViewState>

    init {
        val mediaArgs = savedStateHandle.get<Media>("KEY_ARG_MEDIA")
        // Common Theme Variables
        val accent = Color.valueOf(themeArgs["accent"] as Int? ?: toArgb(AppColors.accent))
        val background = Color.valueOf(themeArgs["background"] as Int? ?: toArgb(AppColors.background))
        val colorOnAccent = Color.valueOf(themeArgs["colorOnAccent"] as Int? ?: toArgb(AppColors.colorOnAccent))
        val colorOnBackground = Color.valueOf(themeArgs["colorOnBackground"] as Int? ?: toArgb(AppColors.colorOnBackground))
        val alternativeBackground =
            Color.valueOf(themeArgs["alternativeBackground"] as Int? ?: toArgb(AppColors.alternativeBackground))
        val overlay = Color.valueOf(themeArgs["overlay"] as Int? ?: toArgb(AppColors.overlay))
        val error = Color.valueOf(themeArgs["error"] as Int? ?: toArgb(AppColors.error))

        // UI Theme Variables
        val dialogBackground = Color.valueOf(themeArgs["dialogBackground"] as Int? ?: toArgb(AppColors.dialogBackground))
        val dialogBackgroundVariant =
            Color.valueOf(themeArgs["dialogBackgroundVariant"] as Int? ?: toArgb(AppColors.dialogBackgroundVariant))
        val errorVariant = Color.valueOf(themeArgs["errorVariant"] as Int? ?: toArgb(AppColors.errorVariant))
        val customColor1 = Color.valueOf(themeArgs["customColor1"] as Int? ?: toArgb(AppColors.customColor1))
        val customColor2 = Color.valueOf(themeArgs["customColor2"] as Int? ?: toArgb(AppColors.customColor2))

        val theme = ColorPalette(
            colorOnBackground, background, colorOnAccent, alternativeBackground, overlay, accent, error,
            errorVariant, dialogBackground, dialogBackgroundVariant, customColor1, customColor2
        )
        val localization = appConfig.localization
        val localizedStrings =
            Localization2(LayoutDirection.valueOf(localization.layoutDirection.name), localization.strings)
        // These flags come only from the navigation arguments. Media counts as a trailer if either
        // the wrapper is TrailerMedia or its asset is a Trailer.
        val movie = mediaArgs?.asset as? Movie
        // Every field starts at its default except the theme, strings, live flag and media, which
        // come from the arguments and the configuration.
        _uiState = MutableStateFlow(
            PlayerViewState(theme, null, null, localizedStrings, movie?.isLive ?: false, mediaArgs, "", -1 and 1.inv() and 65536.inv() and 2097152.inv(), 2047 and 64.inv() and 128.inv())
                .copy(
                    isTrailer = mediaArgs is TrailerMedia || mediaArgs?.asset is Trailer,
                    // The app's language ("ar" lays the player out right to left).
                    localeCode = subscriptionProvider.getLocale().orEmpty(),
                    adTagUrl = googleImaVast,
                    networkAvailable = connectivityManager.currentStatus() is AppRepository.Connected
                )
        )
    }

    val uiState: MutableStateFlow<PlayerViewState> get() = _uiState
    override val state: StateFlow<PlayerViewState> get() = _uiState

    val _playerStatus = MutableStateFlow<VideoState>(VideoState.Loading)
    val playerStatus: MutableStateFlow<VideoState> get() = _playerStatus
    val playerStatusState: StateFlow<VideoState> = _playerStatus.asStateFlow()
    /** What the screen shows about the connection; set a moment after the network went (DelayedVisibilityJob). */
    val connectivityState = MutableStateFlow(ConnectivityState.Connected)
    val connectivityUpdates: StateFlow<ConnectivityState> = connectivityState.asStateFlow()

    val eventParams = LinkedHashMap<String, String>()
    val uiEventHandler = EventListener { onPlayheadEvent(it) }

    init {
        // An episode's title bar shows its show's title, looked up when the episode lacks it.
        TransformingFlow(_uiState.map { it.media?.asset }.filterNotNull().distinctUntilChanged(), this, 1)
            .launchIn(viewModelScope)
        // Connection changes: the screen is told, and a load that failed is tried again.
        (connectivityManager as? NetworkStateSource)?.let { source ->
            TransformingFlow(source.networkState, this, 2).launchIn(viewModelScope)
        }
        // The screen shows why a video cannot play (and offers to try again).
        _playerStatus.onEach { status ->
            _uiState.update { it.copy(isError = status is ErrorState, videoState = status as? ErrorState ?: it.videoState) }
        }.launchIn(viewModelScope)
        // A lost connection is shown only when it stays lost for a moment; a video that was
        // loaded is then reconnecting. When it is back, nothing is shown.
        _uiState.map { it.networkAvailable }.distinctUntilChanged().onEach { available ->
            if (available) {
                _uiState.update { it.copy(isReconnecting = false) }
                connectivityState.value = ConnectivityState.Connected
            } else {
                _uiState.update { it.copy(isReconnecting = _playerStatus.value is VideoState.Loaded) }
                viewModelScope.launch(block = DelayedVisibilityJob(CONNECTION_LOST_DELAY, this))
            }
        }.launchIn(viewModelScope)
    }

    val eventHandler = object : VideoListener() {
        override fun onVideo(video: Video) {
            // DRM-protected streams (stream details on the asset) get their licence and key ID
            // first; every other video is prepared at once.
            val details = when (val asset = state.value.media?.asset) {
                is Movie -> asset.mpegStreamDetails
                is Episode -> asset.mpegStreamDetails
                else -> null
            }
            if (details != null) {
                mediaJob = viewModelScope.launch {
                    resolveDrmStream(this@PlayerViewModel, details, false, video)
                }
            } else {
                _playerStatus.value = prepareVideo(video)
            }
        }

        // Any catalog error maps to OfflineError when the device has no connection, and to a
        // generic error otherwise.
        override fun onError(errors: List<CatalogError>) {
            _playerStatus.value =
                if (connectivityManager.currentStatus() is AppRepository.Connected) GenericErrorType else OfflineError
        }
    }

    /** Hands the screen a one-off [event] (ConnectionChanged). */
    fun postEvent(event: PlayerEvent) {
        sendEffect(event)
    }

    fun handleEvent(event: PlayerEvent) {
        when (event) {
            // Reloads only while the last load ended in an error.
            ConnectionRetry -> if (_playerStatus.value is ErrorState) {
                loadMedia()
            }
            // The ad's sound follows the mute toggle (PlayerVolumeContent mutes the stream).
            is MuteChanged -> _uiState.update { it.copy(adMute = event.isMuted) }
            is ControlsVisibilityChanged -> _uiState.update { it.copy(showTrackSelectorDialog = event.visible) }
            is BackPressed -> if (state.value.showTrackSelectorDialog) {
                _uiState.update { it.copy(showTrackSelectorDialog = false) }
            } else {
                event.activity.finish()
            }
            is TrackSelected -> {
                _uiState.update { state ->
                    state.copy(showTrackSelectorDialog = false)
                }
                // Only one selection is applied per event, checked in this order: quality, then
                // audio track, then text track. The video view is told the track's index.
                val quality = event.quality
                if (quality != null) {
                    _uiState.update { state ->
                        state.copy(selectedVideoQualityIndex = quality)
                    }
                } else {
                    val selectedTrack = event.audioTrack
                    if (selectedTrack != null) {
                        eventEmitter.emit("selectAudioTrack", mapOf("track" to selectedTrack))
                        // UPDATE SELECTED AUDIO TRACK
                        _uiState.update { state ->
                            state.copy(selectedAudioTrackIndex = selectedTrack)
                        }
                    } else {
                        val textTrack = event.textTrack
                        if (textTrack != null) {
                            eventEmitter.emit("selectClosedCaptionTrack", mapOf("track" to textTrack))
                            // UPDATE SELECTED TEXT TRACK
                            _uiState.update { state ->
                                state.copy(selectedSubtitleTrackIndex = textTrack)
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    fun setPlayerState(status: VideoState) {
        _playerStatus.value = status
    }

    /**
     * The licence for a DRM-protected stream, from the middleware: its URL, or null when the
     * answer carries none.
     */
    suspend fun fetchDrm(protectionScheme: String, pid: String): Result<String?> =
        playerRepository.fetchByPair(protectionScheme, pid).map { answer ->
            ((answer as? JsonObject)?.get("licenseUrl") as? JsonPrimitive)?.content
        }

    /**
     * The live stream of a Roya channel (svod/roya), by its external channel id: live channels are
     * played through playerRepository.
     */
    suspend fun getContent(channelId: String): Result<StreamUrlResponse> = playerRepository.playLiveChannel(channelId)

    /**
     * A playback token is fetched before anything else. Without one (a free title, or no
     * account) the catalog is asked without authorization. Live channels are played from their
     * stream URL and never reach the catalog.
     */
    suspend fun fetchVideo(videoId: String) {
        val asset = state.value.media?.asset
        if (asset != null && asset.isRoyaLiveChannel) {
            loadLiveStream(this, asset.externalChannelId)
            return
        }
        val result = videoRepository.fetchByKey(videoId)
        val token = result.getOrNull()?.let { ((it as? JsonObject)?.get("token") as? JsonPrimitive)?.content }
        val error = result.exceptionOrNull()
        // Cancellation is not treated as a failure. Without this check, a superseded load would
        // overwrite the state with an error.
        if (error is CancellationException) return
        if (error != null) Timber.e(error)
        _playerStatus.update { VideoState.Loading }
        val deliveryRuleId = appConfig.deliveryRuleId
        val builder = HttpRequestConfig.Builder()
        // An empty deliveryRuleId sends the request without a config_id parameter.
        if (deliveryRuleId.isNotEmpty()) {
            builder.addQueryParameter("config_id", deliveryRuleId)
        }
        if (token != null) {
            builder.setBrightcoveAuthorizationToken(token)
        }
        val config = builder.build()
        catalog.findVideoByID(videoId, config, eventHandler)
    }

    /**
     * Builds the playable video with ad cue points and records the skip-intro and credits
     * positions in the screen state.
     */
    fun prepareVideo(video: Video): VideoState.Loaded {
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
        val isPaid = !packageType.value.isFree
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
        _uiState.update { state ->
            state.copy(
                introStartTimeMs = if (themeSongEnd < 0L) Int.MIN_VALUE.toLong() else skipIntroDelay + themeSongBegin,
                introEndTimeMs = themeSongEnd,
                creditStartTimeMs = creditBegin + nextEpisodeCountdownDelay
            )
        }
        return VideoState.Loaded(playableVideo)
    }

    /**
     * Does nothing when there is no asset. Cancelling the previous mediaJob leaves only the latest
     * load able to update playerStatus.
     */
    fun loadMedia() {
        state.value.media?.asset?.let { asset ->
            _uiState.update { state ->
                state.copy(startWatchingTime = System.currentTimeMillis())
            }
            Timber.tag("media").d(asset.id)
            // Replaced on every load so fields from an earlier asset are not carried over.
            // onPlayheadEvent adds "position" later.
            eventParams.apply {
                clear()
                putAll(playerInfo)
            }
            mediaJob?.cancel()
            mediaJob = viewModelScope.launch {
                loadAssetStream(this@PlayerViewModel, asset)
            }
        }
    }

    /**
     * Moves to the next item of the media (the next episode) when auto-play is on, and loads it.
     */
    fun playAutoNext() {
        viewModelScope.launch(block = MediaAdvanceJob(0L, this))
    }

    fun onPlayheadEvent(event: Event) {
        val value = event.properties["playheadPositionLong"]
        if (value != null) {
            // The value is assumed to be a Long. A value of any other type makes this cast throw.
            eventParams["position"] = (value as Long).toString()
        }
    }

    companion object {
        /** How long the network must stay gone before the screen says so. */
        const val CONNECTION_LOST_DELAY = 2_000L
        val playerInfo = mapOf("videoPlayer" to "ExampleTv BrightcovePlayer",
                               "videoPlayerVersion" to Sdk.getVersionName())
        val defaultHeaders = mapOf(
            "Content-Type" to "text/plain;charset=UTF-8",
            "Connection" to "keep-alive",
            "Pragma" to "no-cache",
            "Cache-Control" to "no-cache",
            "Accept" to "*/*"
        )
    }
}
