package launcher

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.jetbrains.skia.EncodedImageFormat
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The host's part of a start, shared by the launcher and its test: the stand-in backend with
 * `backend.url` pointing at it, then the real Mobile1001Activity (with an optional deep link as
 * its intent), the main looper run until the screen settles, and each screen it reaches written to
 * `target/screens/NN-name.png`.
 */
object StartSession {
    const val APPLICATION = "mobile.app.Mobile1001Application"
    const val ACTIVITY = "mobile.app.Mobile1001Activity"

    /** A screen the start reached: its file and the texts it showed. */
    class Screen(val file: File, val texts: List<String>)

    private var server: BackendServer? = null

    /** What the backend printed on its console (OTP codes, what the analytics uploads brought). */
    val console: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Starts the stand-in backend once and points the app's one base-URL setting at it. */
    @JvmStatic
    fun startServer(): String {
        val running = server ?: BackendServer(BackendServer.defaultDataDir()).console { console.add(it); println(it) }.also { it.start(0); server = it }
        System.setProperty("backend.url", running.baseUrl())
        return running.baseUrl()
    }

    @Suppress("UNCHECKED_CAST")
    fun appClass(): Class<out Application>? =
        runCatching { Class.forName(APPLICATION, false, StartSession::class.java.classLoader) as Class<out Application> }.getOrNull()

    /** Whether the start's application and activity are in this build. */
    fun appBuilt(): Boolean = appClass() != null && runCatching { Class.forName(ACTIVITY) }.isSuccess

    /**
     * Starts the activity and runs the main looper in steps of 100 ms until nothing new shows for
     * 20 steps or [timeout] passes; then clicks each of [clicks] (test tags) in turn, each
     * time running on until the screen settles again. A screen is written each time the texts on it
     * change.
     */
    @Suppress("UNCHECKED_CAST")
    fun run(
        deepLink: String?,
        outDir: File = File("target/screens"),
        timeout: Duration = Duration.ofSeconds(30),
        clicks: List<String> = emptyList(),
    ): List<Screen> {
        outDir.mkdirs()
        outDir.listFiles()?.forEach { it.delete() }
        connectToNetwork()
        val activityClass = Class.forName(ACTIVITY) as Class<ComponentActivity>
        val intent = deepLink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        val controller = if (intent != null) Robolectric.buildActivity(activityClass, intent) else Robolectric.buildActivity(activityClass)
        val activity = controller.setup().get()
        val screens = ArrayList<Screen>()
        var lastTexts: List<String>? = null
        var frameTime = 0L
        val deadline = System.nanoTime() + timeout.toNanos()
        for (click in listOf<String?>(null) + clicks) {
            if (click != null) activity.composeScene?.click(click)
            var quiet = 0
            while (System.nanoTime() < deadline && quiet < 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50) // network replies arrive on the clients' own threads
                val scene = activity.composeScene ?: break
                // Each step is a frame: recomposition and animations go on only as frames are drawn.
                frameTime += Duration.ofMillis(100).toNanos()
                val image = scene.render(frameTime)
                val texts = scene.texts()
                if (texts != lastTexts) {
                    val name = if (texts.isEmpty()) "splash" else "main"
                    screens.add(Screen(File(outDir, "%02d-%s.png".format(screens.size + 1, name)), texts))
                    lastTexts = texts
                    quiet = 0
                } else {
                    quiet++
                }
                // The screen's file holds its latest frame, so it ends with the screen as it settled.
                screens.last().file.writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            }
        }
        return screens
    }

    /** The device is online: its active network reaches the internet (over Wi-Fi). */
    private fun connectToNetwork() {
        val connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun ImageComposeScene.nodes(): List<SemanticsNode> = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }

    private fun ImageComposeScene.texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** A tap in the middle of the node tagged [tag]. */
    private fun ImageComposeScene.click(tag: String) {
        val center = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot.center
        sendPointerEvent(PointerEventType.Move, center)
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
    }
}
