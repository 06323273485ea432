package player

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
import app.player.copy
import kotlinx.coroutines.flow.update
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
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

    @Test
    fun movieFromTheCataloguePlaysWithItsTitle() {
        StartSession.run(null, File("target/screens-test"))
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppSingletonComponent
        val movie = runBlocking { component.contentRepositoryProvider.get().loadContent("m1") }.getOrThrow() as Movie

        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("KEY_ARG_MEDIA", MovieMedia(movie))
            .putExtra("KEY_ARG_THEME", HashMap<String, Any>())
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val scene = activity.composeScene!!
        var frameTime = 0L
        fun runFor(steps: Int) = repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50) // the catalogue answers on the client's own thread
            frameTime += Duration.ofMillis(100).toNanos()
            scene.render(frameTime)
        }
        runFor(40)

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
        controlsScene.render(frameTime)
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
}
