/*
 * Drives the sign-in screens of the real activity in Robolectric against a local backend started
 * once per class. The backend's console lines are collected so the test can read the SMS codes it
 * sends. Each test opens the activity from a deep link with connectivity faked as Wi‑Fi with
 * internet. It reads the screen through Compose semantics and acts through semantics actions
 * (click, set text), calling await after each step so the virtual clock, the main looper and
 * rendering move forward. backend() has to set the "backend.url" system property before any
 * activity is built.
 */
package app.navigation.setup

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
import com.google.gson.JsonParser
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import tv.app1001.android.R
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
 * The sign-in graph's screens in the running app, against the stand-in middleware: the sign-in
 * deep link opens the phone number screen; a new number gets the SMS code, the OTP screen checks it
 * and the new account creates its password; a number with a password opens the password screen,
 * whose "forgot password" sends a reset code, and the reset OTP and reset password screens set a
 * new one.
 */
@RunWith(StartRunner::class)
class SignInScreensRobolectricTest {
    companion object {
        /**
         * The server writes console lines from its own threads while tests read them, hence a
         * copy-on-write list; it keeps every line for the class's lifetime.
         */
        private val console = CopyOnWriteArrayList<String>()
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun backend() {
            // Started on port 0, so the address is read from baseUrl() afterwards rather than
            // fixed.
            server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
            System.setProperty("backend.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var scene: ImageComposeScene
    /**
     * Virtual frame time in nanoseconds, shared by all awaits of one test so render time never
     * goes backwards.
     */
    private var frame = 0L

    private fun open(link: String) {
        // The connectivity shadow is set up before the activity exists, so the app sees an active
        // Wi‑Fi network with internet from its first check.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The activity class is loaded by name and cast unchecked. setup() takes it through
        // create, start and resume before its compose scene is taken.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(
            Class.forName("mobile.app.Mobile1001Activity") as Class<ComponentActivity>,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)),
        ).setup().get()
        scene = activity.composeScene!!
    }

    /** Draws frames, running the main looper, until [done] holds. */
    private fun await(what: String, done: () -> Boolean) {
        // Up to 300 rounds. Each round advances the shadow main looper by 100 ms, sleeps 20 ms of
        // real time for network threads, and renders a frame 100 ms later. That gives at most 30 s
        // of virtual time before the final assertion reports the step name and the texts on
        // screen.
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

    /**
     * Both display text and editable text count, so what was typed into a field is found by
     * shows().
     */
    private fun texts() = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun shows(text: String) = text in texts()

    /**
     * Throws NoSuchElementException when no node carries the tag.
     */
    private fun tagged(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun click(node: SemanticsNode) {
        // Texts are often children of the clickable element, so this climbs from the node through
        // its parents to the first one with an OnClick action and invokes it.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun clickText(text: String) = click(nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } })

    /** Types into the [index]th text field on the screen. */
    private fun type(text: String, index: Int = 0) {
        // The index counts nodes with a SetText action in tree order, for example 0 for the
        // password and 1 for its confirmation; an index past the last field throws.
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /** The lengths of the masked fields' texts. */
    private fun masked() = nodes().filter { it.config.getOrNull(SemanticsProperties.Password) != null }
        .map { it.config.getOrNull(SemanticsProperties.EditableText)?.length ?: 0 }

    /**
     * The code is the six characters after the first ": " in the latest console line naming this
     * phone. A line such as "OTP for +964…: 482913" yields "482913".
     */
    private fun otpFor(phone: String) = console.last { it.contains("OTP for $phone") }.substringAfter(": ").take(6)

    /** The sign-in screen: Iraq's code from the country list, then the number; continue. */
    private fun enterNumber(number: String) {
        open("https://sign-in")
        await("the sign-in screen opens with its terms") { shows("Log in or sign up") && shows(context.getString(R.string.bySignup)) && shows("Terms of service") }
        // Country and number are entered separately: the code selector opens a list whose entries
        // are tagged "country_IQ" and so on, and the number field gets the national number.
        click(tagged("phone_number_country_code_selector"))
        await("the country list opens") { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "country_IQ" } }
        click(tagged("country_IQ"))
        await("Iraq's code shows") { shows("+964") }
        type(number)
        await("the number shows") { shows(number) }
        clickText("Continue")
    }

    /** A new number through the sign-in and OTP screens: a wrong code is refused, the right one signs in. */
    private fun signUp(phone: String, number: String) {
        enterNumber(number)
        // Also waits for the server's console line, so otpFor has a code to read.
        await("the OTP screen opens for $phone") { shows(phone) && !shows("Log in or sign up") && console.any { it.contains("OTP for $phone") } }
        // Picks a six-digit code that surely differs from the real one: "111111" when the real one
        // is "000000", otherwise "000000".
        val wrong = if (otpFor(phone) == "000000") "111111" else "000000"
        type(wrong)
        await("the code shows") { shows(wrong) }
        clickText("Verify")
        await("a wrong code is refused") { shows("The code is not valid.") }
        type(otpFor(phone))
        await("the code shows") { shows(otpFor(phone)) }
        clickText("Verify")
        // Signed in: the menus that need an account show.
        await("signed in") { shows("Profile") }
    }

    @Test
    fun theNewAccountCreatesItsPassword() {
        // The same number in international form, as the OTP screen and console show it, and in the
        // national form typed on the sign-in screen.
        signUp("+9647700000403", "07700000403")
        await("the create-password screen opens") { shows("Create a new password") && !shows("Verify") }
        type("secret")
        // "secret" has 6 characters; with it no password rule line starts with "✓ ", so every rule
        // still fails.
        await("the rules that fail show") { masked() == listOf(6) && texts().none { it.startsWith("✓ ") } }
        // Replacing the text with a longer mixed password makes all four rule lines turn to
        // passing.
        type("Secret#2026")
        // Each rule shows the text its key names.
        await("every rule passes") { texts().count { it.startsWith("✓ ") } == 4 && shows("✓ At least 8 characters") }
        clickText("Continue")
        await("the password is set") { !shows("Create a new password") }
    }

    /** The middleware's own calls: the SMS code, its check, and the password of the new account. */
    private fun accountWithPassword(phone: String, password: String) {
        // Creates the account through the middleware's HTTP API, bypassing the screens: request an
        // OTP, verify it to get an auth token, then set the password with that token as a Bearer
        // header.
        val http = HttpClient.newHttpClient()
        fun post(path: String, token: String? = null): String {
            val request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/mw/svod/users/" + path)).POST(HttpRequest.BodyPublishers.noBody())
            token?.let { request.header("Authorization", "Bearer $it") }
            return http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()
        }
        // The "+" of the phone number is URL-encoded so the query string does not read it as a
        // space.
        val number = URLEncoder.encode(phone, Charsets.UTF_8)
        post("otp?mobileNumber=$number")
        // The verify response is JSON whose "authToken" field authorises the password call.
        val token = JsonParser.parseString(post("otp/verify?mobileNumber=$number&code=${otpFor(phone)}")).asJsonObject["authToken"].asString
        post("password?password=" + URLEncoder.encode(password, Charsets.UTF_8), token)
    }

    /**
     * A number with a password: the password screen opens and refuses a wrong password; "forgot
     * password" sends a reset code, and the reset OTP screen refuses a wrong code and counts down to a
     * new one.
     */
    private fun toResetCode(phone: String, number: String) {
        accountWithPassword(phone, "Secret#2025")
        enterNumber(number)
        // A number that already has a password goes to the password screen, which offers "Forgot
        // password?", instead of the OTP screen.
        await("the password screen opens") { shows("Forgot password?") && !shows("Log in or sign up") }
        type("Secret#2024")
        // 11 is the length of "Secret#2024", a password that differs from the stored
        // "Secret#2025".
        await("the password shows") { masked() == listOf(11) }
        clickText("Login")
        await("a wrong password is refused") { shows(context.getString(R.string.auth_invalid_credentials)) }
        clickText("Forgot password?")
        // The account setup already logged one OTP line for this phone; a second one proves
        // "forgot password" sent a reset code, and otpFor then reads that newer code.
        await("the reset OTP screen opens") { console.count { it.contains("OTP for $phone") } == 2 && shows("Verify") && !shows("Forgot password?") }
        val wrong = if (otpFor(phone) == "000000") "111111" else "000000"
        type(wrong)
        await("the code shows") { shows(wrong) }
        clickText("Verify")
        await("a wrong code is refused") { shows("The code is not valid.") }
        // The countdown is a text of a number between 1 and 58 next to "Resend code", so a timer
        // that has not started or has run out does not pass.
        await("the resend timer counts down") { shows("Resend code") && texts().any { it.trim().toIntOrNull() in 1..58 } }
    }

    @Test
    fun theResetCodeSetsANewPasswordToSignInWith() {
        val phone = "+9647700000404"
        toResetCode(phone, "07700000404")
        type(otpFor(phone))
        await("the code shows") { shows(otpFor(phone)) }
        clickText("Verify")
        await("the reset password screen opens") { shows("Create a new password") && !shows("Verify") }
        // Fills the new-password field and its confirmation with different values to trigger the
        // mismatch error.
        type("Secret#2026", 0)
        type("Secret#2027", 1)
        await("the passwords show") { masked() == listOf(11, 11) }
        clickText("Continue")
        await("passwords that differ are refused") { shows(context.getString(R.string.passwords_do_not_match)) }
        // Overwrites only the confirmation, so both fields now hold "Secret#2026".
        type("Secret#2026", 1)
        await("every rule passes") { texts().count { it.startsWith("✓ ") } == 4 }
        clickText("Continue")
        await("the reset is done") { shows("Your password was changed.") && !shows("Create a new password") }
        // After the reset, "Login" returns to the sign-in screen, and Continue reuses the number
        // still entered there.
        clickText("Login")
        await("back on the sign-in screen") { shows("Log in or sign up") && !shows("Your password was changed.") }
        clickText("Continue")
        await("the password screen opens") { shows("Forgot password?") && !shows("Log in or sign up") }
        type("Secret#2025")
        await("the old password shows") { masked() == listOf(11) }
        clickText("Login")
        // The password from before the reset must now be refused, and only the new one signs in.
        await("the old password is refused") { shows(context.getString(R.string.auth_invalid_credentials)) }
        type("Secret#2026")
        await("the new password shows") { masked() == listOf(11) }
        clickText("Login")
        await("signed in with the new password") { shows("Profile") }
    }
}
