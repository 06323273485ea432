package app.more

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.LayoutDirection
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import launcher.StartRunner
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.BackendServer

/**
 * The settings page of the running app (the backend's Settings menu, MoreScreen): contact us sends its
 * message to the stand-in middleware, logout signs out, and Arabic turns the app right to left. Signed
 * in, the Profile menu's page opens its language selection.
 */
@RunWith(StartRunner::class)
class SettingsMenuRobolectricTest {
    companion object {
        private val console = CopyOnWriteArrayList<String>()
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun backend() {
            server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
            System.setProperty("backend.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    private lateinit var scene: ImageComposeScene
    private var frame = 0L

    private fun open(link: String) {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(
            Class.forName("mobile.app.Mobile1001Activity") as Class<ComponentActivity>,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)),
        ).setup().get()
        scene = activity.composeScene!!
    }

    private fun await(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            frame += Duration.ofMillis(100).toNanos()
            scene.render(frame)
            if (done()) return
        }
        assertTrue("$what; the screen shows ${texts()}", done())
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes() = scene.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }

    private fun texts() = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun named(name: String) = nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.TestTag) == name || node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
    }

    private fun has(name: String) = runCatching { named(name) }.isSuccess

    /** Taps [name] (a text or a test tag) through its click action, as the top row scrolled to it would. */
    private fun tap(name: String) {
        generateSequence(named(name)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun type(field: String, text: String) =
        named(field).config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    @Test
    fun contactUsLogoutAndArabic() {
        val phone = "+9647700000407"
        open("https://sign-in")
        await("the sign-in screen opens") { has("phone_number_country_code_selector") }
        tap("phone_number_country_code_selector")
        await("the country list opens") { has("country_IQ") }
        tap("country_IQ")
        await("Iraq's code shows") { "+964" in texts() }
        type("phone_number_input_tf", "07700000407")
        tap("Continue")
        await("the code is sent") { console.any { it.contains("OTP for $phone") } && has("Verify") && !has("Log in or sign up") }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText]
            .action!!(AnnotatedString(console.last { it.contains("OTP for $phone") }.substringAfter(": ").take(6)))
        tap("Verify")
        await("signed in") { has("Profile") && has("Settings") }

        tap("Profile")
        await("the profile page opens") { has("profile_language") }
        tap("profile_language")
        await("the profile's language selection opens") { has("language_option_ar") }

        tap("Settings")
        await("the settings page opens") { has("more_screen_logout_button") && has("Contact us") }
        tap("Contact us")
        await("the contact-us form opens") { has("contact_us_message") }
        type("contact_us_message", "The player stops after a minute.")
        await("send is enabled") { named("contact_us_send").config.getOrNull(SemanticsProperties.Disabled) == null }
        tap("contact_us_send")
        await("the message reaches the backend") { console.any { it.contains("Contact message from $phone") && it.endsWith("The player stops after a minute.") } }
        await("the form says so") { has("Your message was sent.") }

        tap("Settings")
        await("back on the settings page") { has("more_screen_logout_button") }
        tap("more_screen_logout_button")
        await("logout asks first") { has("dialog_confirm") }
        tap("dialog_confirm")
        await("signed out") { has("Sign in") && !has("Profile") }

        tap("Settings")
        await("the settings page lists the language") { has("Language") && has("more_screen_login_button") }
        tap("Language")
        await("the languages show") { has("language_option_ar") }
        tap("language_option_ar")
        tap("language_selection_screen_save_and_restart")
        await("the app shows Arabic, right to left") {
            has("الرئيسية") && named("الرئيسية").layoutInfo.layoutDirection == LayoutDirection.Rtl
        }
    }
}
