package player

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppSingletonComponent
import app.di.BaseApplication
import app.video.VideoState
import app.player.MediaControllerView
import app.playermodel.ControlsVisibilityChanged
import app.player.copy
import kotlinx.coroutines.flow.update
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import com.brightcove.player.model.DeliveryType
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.geometry.center
import androidx.compose.ui.input.pointer.PointerEventType
import launcher.StartRunner
import launcher.StartSession
import mobile.feature.player.brightcove.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The player as the app starts it: after the start has loaded the configuration, a movie of the
 * stand-in backend's catalogue (through the app's content repository) goes to PlayerActivity the
 * way ActivityEventCollector hands it on; the screen shows its title, the video view plays the
 * catalogue's video and the player becomes ready, its controls hide a moment after they show; while the connection is gone the video waits.
 * A Roya channel's programme, played from the TV guide, plays the channel's live stream.
 */
@RunWith(StartRunner::class)
class PlayerActivityRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartSession.startServer()
        }
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun ImageComposeScene.texts(): List<String> = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun ImageComposeScene.hasTag(tag: String): Boolean = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
        .any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private class Player(val activity: PlayerActivity) {
        val scene = activity.composeScene!!
        var frameTime = 0L

        fun runFor(steps: Int) = repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50) // the catalogue answers on the client's own thread
            frameTime += Duration.ofMillis(100).toNanos()
            scene.render(frameTime)
        }
    }

    /** The start, then the player with the catalogue's movie m1, run until it plays. */
    private fun openPlayer(): Player {
        StartSession.run(null, File("target/screens-test"))
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppSingletonComponent
        val movie = runBlocking { component.contentRepositoryProvider.get().loadContent("m1") }.getOrThrow() as Movie

        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("KEY_ARG_MEDIA", MovieMedia(movie))
            .putExtra("KEY_ARG_THEME", HashMap<String, Any>())
        return Player(Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()).apply { runFor(40) }
    }

    private fun ImageComposeScene.click(tag: String) {
        val center = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot.center
        sendPointerEvent(PointerEventType.Move, center)
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
    }

    @Test
    fun movieFromTheCataloguePlaysWithItsTitle() {
        val player = openPlayer()
        val activity = player.activity
        val scene = player.scene
        val runFor = player::runFor

        assertTrue("player texts ${scene.texts()} lack the title", scene.texts().contains("The Long Road"))
        val status = activity.viewModel.playerStatus.value
        assertTrue("player status $status", status is VideoState.Loaded)
        assertEquals("m1", activity.videoView.currentVideo?.id)
        assertTrue(activity.videoView.isPlaying)
        assertTrue(activity.viewModel.state.value.isPlayerReady)
        assertTrue("the spinner still shows", !scene.hasTag("player_loading"))

        // The video view's controls show on demand with play/pause and hide 3 s later.
        val controls = activity.videoView.brightcoveMediaController!!
        activity.videoView.eventEmitter.emit("showMediaControls")
        runFor(1)
        val controlsScene = (controls as MediaControllerView).mediaControls.scene!!
        controlsScene.render(player.frameTime)
        // The playhead has moved on a second each second since the video started.
        assertTrue("controls texts ${controlsScene.texts()}", controlsScene.texts().contains("Pause") &&
            controlsScene.texts().any { Regex("0:0[1-9] / 1:30:00").matches(it) })
        runFor(25)
        assertTrue(controls.isShowing)
        runFor(6)
        assertTrue(!controls.isShowing)

        // The connection goes for a while: the video pauses and waits for it, and plays on when it is back.
        activity.viewModel.uiState.update { it.copy(networkAvailable = false) }
        runFor(25)
        assertTrue("player texts ${scene.texts()}", scene.texts().contains("Reconnecting…"))
        assertTrue(!activity.videoView.isPlaying)
        activity.viewModel.uiState.update { it.copy(networkAvailable = true) }
        runFor(2)
        assertTrue(activity.videoView.isPlaying)
        assertTrue(!scene.texts().contains("Reconnecting…"))
    }

    @Test
    fun tracksArePickedAndTheIntroAndAnAdBreakPassThroughTheListeners() {
        val player = openPlayer()
        val activity = player.activity
        val videoView = activity.videoView
        val state = { activity.viewModel.state.value }
        // The video's tracks, as the video view reports them, are the options: a pick goes to the view.
        assertEquals(listOf("Arabic", "English"), state().audioTracks)
        assertEquals(listOf("English", "Arabic"), state().subtitleTracks)
        activity.videoView.eventEmitter.emit("showMediaControls")
        player.runFor(1)
        val controlsScene = (videoView.brightcoveMediaController as MediaControllerView).mediaControls.scene!!
        controlsScene.render(player.frameTime)
        controlsScene.click("player_tracks")
        player.runFor(2)
        assertTrue(state().showTrackSelectorDialog)
        assertTrue(!videoView.isPlaying)
        assertTrue("options ${player.scene.texts()}", player.scene.texts().containsAll(listOf("Audio", "English", "Subtitles", "No subtitles")))
        player.scene.click("player_screen_audio_option_2")
        player.runFor(2)
        assertEquals(1, state().selectedAudioTrackIndex)
        assertEquals(1, videoView.selectedAudioTrack)
        assertTrue(!state().showTrackSelectorDialog)
        activity.viewModel.handleEvent(ControlsVisibilityChanged(true))
        player.runFor(2)
        player.scene.click("player_screen_subtitle_option_3")
        player.runFor(2)
        assertEquals(1, state().selectedSubtitleTrackIndex)
        assertEquals(1, videoView.selectedCaptionTrack)
        videoView.start()

        // The intro (theme song from 10 s, skip-intro shown 5 s after it for 10 s): its end is one tap away.
        videoView.seekTo(14_000)
        player.runFor(12)
        assertTrue("texts ${player.scene.texts()}", state().skipIntroButtonVisibility && player.scene.texts().contains("Skip intro"))
        player.scene.click("player_skip_intro")
        player.runFor(12)
        assertTrue(videoView.currentPositionLong >= 70_000)
        assertTrue(!state().skipIntroButtonVisibility)

        // The free tier asked for ads: the mid-roll break pauses the video, shows, and gives way to it.
        videoView.seekTo(2_699_000)
        player.runFor(12)
        assertTrue(activity.imaComponent!!.isPlayingAd)
        assertTrue(state().showAdsControls && state().adPlaying && !videoView.isPlaying)
        assertTrue("texts ${player.scene.texts()}", player.scene.texts().contains("Ad 1 of 1"))
        player.runFor(50)
        assertTrue(!state().showAdsControls && videoView.isPlaying)
    }

    @Test
    fun aRoyaChannelFromTheGuidePlaysItsLiveStream() {
        // The player the start opens over the programme's details.
        var player: PlayerActivity? = null
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Application.ActivityLifecycleCallbacks::class.java)) { _, method, args ->
                if (method.name == "onActivityCreated" && args[0] is PlayerActivity) player = args[0] as PlayerActivity
                null
            } as Application.ActivityLifecycleCallbacks,
        )
        StartSession.run(null, File("target/screens-test"), clicks = listOf(
            "tap:onboarding_finish", "tap:Sign in", "tap:phone_number_country_code_selector", "tap:country_IQ",
            "type:Enter your phone number=07700000425", "tap:Continue", "type:={otp}", "tap:Verify",
            "tap:Live TV", "tap:guide_channels", "tap:guide_channel_2", "tap:Falcon Friends", "tap:Start watching now",
        ))
        // 1001 Kids is Roya's roya-kids (epg.json): the video view plays the live stream that the
        // backend's Roya call gives for it, not a catalogue video.
        val video = player!!.videoView.currentVideo!!
        assertEquals(true, video.properties["isLive"])
        assertEquals(System.getProperty("backend.url") + "/roya/roya-kids/live.m3u8", video.sourceCollections[DeliveryType.HLS]!!.sources.single().url)
    }
}
