package mobile.feature.player.brightcove

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.content.ContentRatingSessionSender
import app.di.AppSingletonComponent
import app.di.BaseApplication
import app.player.CreatedLifecycleJob
import app.player.MediaControllerView
import app.player.PlayerEventListener
import app.player.PlayerEventListener2
import app.player.PlayerActivityBase
import app.player.PlayerVolumeContent
import app.player.ResumedLifecycleJob
import app.strings.StringFormatConfig
import cast.CastController
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobile.app.Mobile1001Application
import player.PlayerViewModel

/**
 * The full-screen player, started with the media (KEY_ARG_MEDIA) and theme (KEY_ARG_THEME) in its
 * extras. What its view model loads plays in the Brightcove video view, under the player screen
 * (PlayerVolumeContent); a cast session that connects meanwhile takes the current video over at
 * its position, and the video pauses while the connection is lost. The video view's events go to
 * PlayerEventListener (the screen state: ads, tracks, skip intro, the end, errors) and
 * PlayerEventListener2 (keeping the screen on while it plays; the ads request of the free tier).
 */
class PlayerActivity : PlayerActivityBase() {
    val viewModel: PlayerViewModel by viewModels()

    val castDelegate: CastController by lazy { CastController(this) }

    /** The strings the cast metadata is written with. */
    val stringResourceProvider: StringFormatConfig by lazy { StringFormatConfig(this) }

    val videoView: BaseVideoView get() = baseVideoView

    @JvmField
    val imaSdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()

    /** The video view's emitter, which the ads request is answered on. */
    lateinit var eventEmitter: EventEmitter

    /** The IMA plugin that plays the ad breaks. */
    var imaComponent: GoogleIMAComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseVideoView = BrightcoveExoPlayerVideoView(this)
        setContentView(baseVideoView)
        // Ad markers and the playhead go through the video view's emitter.
        eventEmitter = baseVideoView.eventEmitter
        viewModel.eventEmitter = eventEmitter
        imaComponent = GoogleIMAComponent(baseVideoView, eventEmitter)
        eventEmitter.on("progress", viewModel.uiEventHandler)
        for ((type, kind) in STATE_LISTENERS) {
            eventEmitter.on(type, PlayerEventListener(viewModel, kind))
        }
        eventEmitter.on("play", PlayerEventListener2(this, 2))
        eventEmitter.on("pause", PlayerEventListener2(this, 1))
        eventEmitter.on("completed", PlayerEventListener2(this, 1))
        // A title watched to its end opens its rating session, which the main screen's prompt asks about.
        eventEmitter.on("completed") {
            val asset = viewModel.state.value.media?.asset ?: return@on
            val component = (application as BaseApplication).generatedComponent() as AppSingletonComponent
            (application as Mobile1001Application).launch { ContentRatingSessionSender(asset, component.playbackRepositoryProvider.get())() }
        }
        eventEmitter.on("adsRequestForVideo", PlayerEventListener2(this, 12))
        eventEmitter.on("adBreakStarted", PlayerEventListener2(this, 0))
        eventEmitter.on("adBreakCompleted", PlayerEventListener2(this, 3))
        // The video view's controls: play/pause and the playhead, hidden a moment after they show.
        baseVideoView.setMediaController(MediaControllerView(Dispatchers.Main, viewModel.state, baseVideoView))
        setContent { PlayerVolumeContent(this, 0)() }
        lifecycleScope.launch(block = CreatedLifecycleJob(this))
        lifecycleScope.launch(block = ResumedLifecycleJob(this))
        viewModel.loadMedia()
    }

    companion object {
        /** The video view's events and the PlayerEventListener kind that handles each. */
        val STATE_LISTENERS = listOf(
            "completed" to 0, "error" to 7, "adStarted" to 8, "adProgress" to 9, "adCompleted" to 10,
            "progress" to 11, "adBreakCompleted" to 12, "adPaused" to 13, "adResumed" to 14,
            "completed" to 15, "play" to 16, "audioTracks" to 17, "captionsLanguages" to 18,
        )

        /** An ad break starts: the video's controls hide. */
        @JvmStatic
        fun handleEventZero(activity: PlayerActivity) = activity.videoView.onControllerHide()

        /** The ad break is over: the video's controls show. */
        @JvmStatic
        fun handleEventThree(activity: PlayerActivity) = activity.eventEmitter.emit("showMediaControls")

        // PlayerEventListener2's kinds 4 to 9 name these handlers; the tree holds no hint of what
        // they do, and the activity registers none of them.
        @JvmStatic
        fun handleEventFour(activity: PlayerActivity) = Unit

        @JvmStatic
        fun handleEventFive(activity: PlayerActivity) = Unit

        @JvmStatic
        fun handleEventSix(activity: PlayerActivity) = Unit

        @JvmStatic
        fun handleEventSeven(activity: PlayerActivity) = Unit

        @JvmStatic
        fun handleEventEight(activity: PlayerActivity) = Unit

        @JvmStatic
        fun handleEventNine(activity: PlayerActivity) = Unit
    }
}
