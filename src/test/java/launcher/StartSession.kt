package launcher

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.toSize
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

    /** A screen the start reached: its file, the texts it showed and those of them in bold. */
    class Screen(val file: File, var texts: List<String>, var bold: List<String> = emptyList())

    private var server: BackendServer? = null

    /** What the backend printed on its console (OTP codes, what the analytics uploads brought). */
    val console: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The web addresses the app opened outside itself (ACTION_VIEW intents no activity here takes). */
    val opened: MutableList<String> = ArrayList()

    /** The code of the last OTP message the stand-in backend printed on its console. */
    @Volatile
    private var printedOtp: String? = null

    /** The data the running backend answers from. */
    private var serverData: File? = null

    /**
     * Starts the stand-in backend once on [data] (another data stops it and starts anew) and points the
     * app's one base-URL setting at it. Its console messages are printed and kept, and the code of an OTP
     * message is kept for a typed `{otp}`.
     */
    @JvmStatic
    fun startServer(data: File = BackendServer.defaultDataDir()): String {
        if (data != serverData) server?.stop().also { server = null }
        val running = server ?: BackendServer(data).console { message ->
            console.add(message)
            println(message)
            Regex("OTP for .*: (\\w+)").find(message)?.let { printedOtp = it.groupValues[1] }
        }.also { it.start(0); server = it; serverData = data }
        System.setProperty("backend.url", running.baseUrl())
        return running.baseUrl()
    }

    @Suppress("UNCHECKED_CAST")
    fun appClass(): Class<out Application>? =
        runCatching { Class.forName(APPLICATION, false, StartSession::class.java.classLoader) as Class<out Application> }.getOrNull()

    /** Whether the start's application and activity are in this build. */
    fun appBuilt(): Boolean = appClass() != null && runCatching { Class.forName(ACTIVITY) }.isSuccess

    /**
     * Starts the activity and runs the main looper in frames of 100 ms until nothing new shows for
     * 20 frames or [timeout] passes; then takes each of the user's steps [clicks] in turn, each time
     * running on until the screen settles again (or [timeout] passes). A step is `type:FIELD=TEXT` (TEXT set
     * into the text field named FIELD by its tag, label or placeholder, or the screen's first field
     * for an empty FIELD; `{otp}` in TEXT stands for the code the stand-in backend last printed), or
     * else a tap, `tap:NAME` or NAME, on the node showing the text NAME or tagged NAME. A screen is
     * written each time the texts on it change other than in their numbers. An activity that the
     * shown one starts is started over it and shown, until it finishes.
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
        // The activities the user went to, the current last: one that the current starts comes
        // on top, and one that finishes gives way to the one below.
        val activities = arrayListOf<ComponentActivity>(controller.setup().get())
        val screens = ArrayList<Screen>()
        var lastForm: List<String>? = null
        var frameTime = 0L
        fun settle() {
            val deadline = System.nanoTime() + timeout.toNanos()
            var quiet = 0
            while (System.nanoTime() < deadline && quiet < 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50) // network replies arrive on the clients' own threads
                follow(activities)
                val scene = activities.last().composeScene ?: break
                // Each step is a frame: recomposition and animations go on only as frames are drawn.
                frameTime += Duration.ofMillis(100).toNanos()
                val image = scene.render(frameTime)
                val texts = scene.texts()
                // Where only numbers change (a countdown, a clock), the screen stays the same.
                val form = texts.map { it.replace(Regex("[0-9]+"), "0") }
                if (form != lastForm) {
                    val name = if (texts.isEmpty()) "splash" else "main"
                    screens.add(Screen(File(outDir, "%02d-%s.png".format(screens.size + 1, name)), texts))
                    lastForm = form
                    quiet = 0
                } else {
                    quiet++
                }
                // The screen's file and texts hold its latest frame, so they end with the screen as it settled.
                screens.last().texts = texts
                screens.last().bold = scene.nodes().filter { it.isBold() }.flatMap { it.texts() }
                screens.last().file.writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            }
        }
        for (step in listOf<String?>(null) + clicks) {
            // A tap on a node out of view first scrolls it into view, as a user would.
            if (step != null && activities.last().composeScene?.scrollIntoView(step) == true) settle()
            if (step != null) activities.last().composeScene?.take(step)
            settle()
        }
        return screens
    }

    /** Starts the activity that the current one started, or leaves the current one once it finishes. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(activities: MutableList<ComponentActivity>) {
        val started = shadowOf(activities.last()).nextStartedActivity
        val target = started?.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (target != null && ComponentActivity::class.java.isAssignableFrom(target)) {
            activities.add(Robolectric.buildActivity(target as Class<ComponentActivity>, started).setup().get())
        } else if (started?.action == Intent.ACTION_VIEW) {
            opened += started.dataString.orEmpty()
        } else if (activities.size > 1 && activities.last().isFinishing) {
            activities.removeAt(activities.lastIndex)
        }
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

    /** The texts a node shows: its text, or the text typed into it. */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text?.ifEmpty { null })

    private fun SemanticsNode.named(name: String) = config.getOrNull(SemanticsProperties.TestTag) == name || name in texts() ||
        name in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The whole of a node, where a scrolled container may clip it out of view. */
    private val SemanticsNode.area get() = Rect(positionInRoot, size.toSize())

    private fun SemanticsNode.inView() = boundsInRoot.contains(area.center)

    /** The node a tap on NAME takes: the first named NAME that shows, else the first named NAME. */
    private fun ImageComposeScene.target(name: String): SemanticsNode? =
        nodes().filter { it.named(name) }.let { named -> named.firstOrNull { it.inView() } ?: named.firstOrNull() }

    /**
     * Scrolls each scrollable container around the node a tap on `tap:NAME` takes so that the
     * node comes into view; false when there is nothing to scroll.
     */
    private fun ImageComposeScene.scrollIntoView(step: String): Boolean {
        if (step.startsWith("type:")) return false
        val node = target(step.removePrefix("tap:"))?.takeIf { !it.inView() } ?: return false
        val area = node.area
        generateSequence(node.parent) { it.parent }.filter { SemanticsActions.ScrollBy in it.config }.forEach { container ->
            val view = container.boundsInRoot
            fun delta(start: Float, end: Float, viewStart: Float, viewEnd: Float) =
                if (start < viewStart) start - viewStart else if (end > viewEnd) minOf(end - viewEnd, start - viewStart) else 0f
            container.config[SemanticsActions.ScrollBy].action!!(
                delta(area.left, area.right, view.left, view.right), delta(area.top, area.bottom, view.top, view.bottom))
        }
        return true
    }

    private fun ImageComposeScene.texts(): List<String> = nodes().flatMap { it.texts() }

    private fun SemanticsNode.isBold(): Boolean = ArrayList<TextLayoutResult>().also {
        config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it)
    }.firstOrNull()?.layoutInput?.style?.fontWeight == FontWeight.Bold

    /** One step of the user's (see [run]): typed text, or a tap. */
    private fun ImageComposeScene.take(step: String) {
        if (step.startsWith("type:")) {
            val field = step.removePrefix("type:").substringBefore("=")
            var text = step.substringAfter("=", "")
            if ("{otp}" in text) text = text.replace("{otp}", printedOtp ?: error("the stand-in backend printed no OTP"))
            // The field's name is its own tag, or a label or placeholder inside it, or a tag around it.
            val node = nodes().firstOrNull { node ->
                SemanticsActions.SetText in node.config &&
                    (field.isEmpty() || node.all().any { it.named(field) } || generateSequence(node) { it.parent }.any { it.named(field) })
            } ?: error("no text field \"$field\"; the screen shows ${texts()}")
            node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            return
        }
        val name = step.removePrefix("tap:")
        val center = (target(name) ?: error("no \"$name\" to tap; the screen shows ${texts()}")).boundsInRoot.center
        sendPointerEvent(PointerEventType.Move, center)
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
    }
}
