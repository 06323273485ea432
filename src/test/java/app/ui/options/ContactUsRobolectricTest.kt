package app.ui.options

import android.os.Looper
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.auth.AuthTokenStore
import app.remote.UserAccountApiClient
import app.ui.theme.ThemeDefaults
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The contact-us form (LazyOptionList and what it lays out) sends its message to the stand-in middleware. */
@RunWith(RobolectricTestRunner::class)
class ContactUsRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    private val console = CopyOnWriteArrayList<String>()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val tokens = AuthTokenStore(PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") })

    @After
    fun stop() {
        server.stop()
        scope.cancel()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun ImageComposeScene.tagged(tag: String) =
        semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun ImageComposeScene.awaitUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            render()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun theTypedMessageIsSent() {
        val viewModel = ContactUsViewModel(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" })
        val scene = ImageComposeScene(width = 720, height = 1280) {
            CompositionLocalProvider(LocalContext provides context) {
                ThemeDefaults.PageThemeScaffold {
                    val state by viewModel.state.collectAsState()
                    val focusManager = LocalFocusManager.current
                    val message = remember { mutableStateOf("") }
                    val flags = remember { List(3) { mutableStateOf(false) } }
                    val focusRequester = remember { FocusRequester() }
                    LazyColumn {
                        LazyOptionList(
                            state, flags[0], focusManager, null, viewModel::processEvent, message, context, "", "Contact us",
                            message.value, flags[1], {}, LayoutDirection.Ltr, KeyboardActions(), focusRequester, {}, {}, flags[2],
                        )
                    }
                }
            }
        }
        scene.render()
        val field = scene.tagged("contact_us_message")
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("The player stops after a minute."))
        scene.awaitUntil { scene.tagged("contact_us_send").config.getOrNull(SemanticsProperties.Disabled) == null }
        scene.tagged("contact_us_send").config[SemanticsActions.OnClick].action!!()
        scene.awaitUntil { viewModel.state.value.isSent }
        assertTrue(console.toString(), console.any { it.contains("Contact message from a guest about undefined: The player stops after a minute.") })
        scene.close()
    }
}
