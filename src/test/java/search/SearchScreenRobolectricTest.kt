/*
 * Starts the app's real launcher activity on a search deep link and drives its Compose UI from the
 * semantics tree. Before the class runs, StartSession starts a backend server, and the test
 * connects the device to Wi-Fi. runUntil advances the looper and renders frames until a condition
 * on the screen holds. The test types "Long Road" into the field tagged "search_field", waits for
 * results tagged "result_" plus an asset id, clicks the only one, and expects the details screen
 * to show the full title and no search field.
 */
package search

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import launcher.StartRunner
import launcher.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The search screen through the app's own start and navigation: the search deep link opens it, a
 * typed query shows the matching titles of the stand-in catalogue, and one picked opens its details.
 */
@RunWith(StartRunner::class)
class SearchScreenRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once before any test in the class, so the backend is already serving when the
            // activity starts.
            StartSession.startServer()
        }
    }

    /**
     * Flattens the semantics tree depth-first, with each node placed before its descendants.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Uses the unmerged trees, so text and test tags of child nodes stay on their own nodes and
     * are not folded into their parents.
     */
    private fun ImageComposeScene.nodes() = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }

    private fun ImageComposeScene.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Runs the main looper, drawing frames, until [done] holds or 20 s pass. */
    private var frame = 0L

    /**
     * Each of the 200 rounds advances the looper by 100 ms, for 20 s in all. It also sleeps 50 ms
     * of real time for background threads and renders a frame 100 ms later. The current texts are
     * returned even if done never held, so callers assert on them.
     */
    private fun ComponentActivity.runUntil(done: (List<String>) -> Boolean): List<String> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            frame += Duration.ofMillis(100).toNanos()
            // The frame clock advances with each render, so recomposition and animations run
            // before texts are read.
            composeScene!!.render(frame)
            if (done(composeScene!!.texts())) return composeScene!!.texts()
        }
        return composeScene!!.texts()
    }

    /** The device is online over Wi-Fi, as the launcher has it. */
    private fun connectToNetwork() {
        val connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the active network internet capability over Wi-Fi, so the app sees a connection.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    @Test
    fun aQueryShowsTheMatchingTitlesAndOneOpensItsDetails() {
        connectToNetwork()
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(StartSession.ACTIVITY) as Class<ComponentActivity>
        val activity = Robolectric.buildActivity(activityClass, Intent(Intent.ACTION_VIEW, Uri.parse("https://search"))).setup().get()
        activity.runUntil { activity.composeScene!!.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "search_field" } }

        val field = activity.composeScene!!.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "search_field" }
        // Calls the field's SetText semantics action, which changes the text as typing would.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Long Road"))
        // A search result carries the title's id and images; its name comes with the full asset.
        val tags = { activity.composeScene!!.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.filter { it.startsWith("result_") } }
        activity.runUntil { tags().isNotEmpty() }
        // Exactly one match, "m1", is expected for the query.
        assertEquals(listOf("result_m1"), tags())

        val result = activity.composeScene!!.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "result_m1" }
        // Move, press and release at the centre of the result's bounds make up a click.
        activity.composeScene!!.apply {
            sendPointerEvent(PointerEventType.Move, result.boundsInRoot.center)
            sendPointerEvent(PointerEventType.Press, result.boundsInRoot.center)
            sendPointerEvent(PointerEventType.Release, result.boundsInRoot.center)
        }
        val onSearch = { activity.composeScene!!.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "search_field" } }
        // Waits until the movie's name is shown and the search field is gone, so the details
        // screen has replaced search and is not layered on top of it.
        val details = activity.runUntil { "The Long Road" in it && !onSearch() }
        assertTrue("details $details lack the movie's name", "The Long Road" in details)
        assertFalse("still on the search screen", onSearch())
    }
}
