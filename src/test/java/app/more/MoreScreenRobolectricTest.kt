/*
 * Renders Compose screens off-screen in an ImageComposeScene under Robolectric and taps them
 * through their semantics tree. A ComponentActivity provides LocalContext and
 * LocalViewModelStoreOwner, and its factory returns whichever view model the test prepared.
 * signedInViewModel() first signs a number in at the backend, sending an OTP, reading the code
 * from the server console and verifying it, and only then builds SettingsViewModel over the same
 * token store. The helpers find nodes by text or test tag and send Move, Press and Release at the
 * node's centre. awaitUntil idles the main looper and re-renders until a condition holds, after
 * which the tests check routes, callbacks, token state and backend state.
 */
package app.more

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.account.AccountSettingsScreen
import app.auth.AuthTokenStore
import app.content.AccountFetchUseCase2
import app.content.AccountHolder
import app.content.AccountLookup
import app.content.AccountStateUseCase
import app.content.AccountUpdateUseCase
import app.content.SubscriptionDataSource
import app.control.ControlConfigSerializer
import app.library.MiddlewareSubscriptionRepository
import app.library.SearchRepository
import app.navigation.graph.SettingsScreen
import app.navigation2.TopLevelNavigationItem
import app.remote.MiddlewareApiClient
import app.remote.UserAccountApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app.settings2.SettingsViewModel
import app.ui.theme.ThemeDefaults
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.TopNavigationMenu
import app1001.common.domain.model.safeMode.SafeModeActivationState
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.jetbrains.skia.EncodedImageFormat
import server.BackendServer

/** The More / settings screen (sign-out, account deletion) and account settings of a signed-in user, on the stand-in middleware. */
@RunWith(RobolectricTestRunner::class)
class MoreScreenRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    private val console = CopyOnWriteArrayList<String>()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val prefs = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") }
    private val tokens = AuthTokenStore(prefs)
    /**
     * Kept as a field so a test can sign out at the backend directly, bypassing the UI.
     */
    private val accountApi = UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }
    private val accounts = SearchRepository(accountApi, tokens, Dispatchers.IO)
    /**
     * Each test instance has its own server, so every test can reuse this number.
     */
    private val phone = "+9647700000502"

    @After
    fun stop() {
        server.stop()
        scope.cancel()
    }

    /**
     * The backend steps must run in this order: fetchAccount makes the server log a code, which
     * updateAccount then reads from the newest console line for the number. getOrThrow turns
     * either failure into a test failure.
     */
    private fun signedInViewModel(): SettingsViewModel {
        runBlocking {
            AccountLookup(accounts).fetchAccount(phone).getOrThrow()
            AccountUpdateUseCase(accounts).updateAccount(phone, console.last { it.contains(phone) }.substringAfter(": ").take(6), true).getOrThrow()
        }
        @Suppress("UNCHECKED_CAST")
        val configStore = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(context.filesDir, "control_config") },
        )
        val preferences = PreferencesRepository(prefs)
        // The subscription data uses a separate MiddlewareApiClient on the same /mw/ path and
        // session lambda.
        val middleware = MiddlewareSubscriptionRepository(MiddlewareApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, preferences)
        return SettingsViewModel(
            null, AccountFetchUseCase2(accounts), AccountStateUseCase(accounts), preferences, SubscriptionDataSource(middleware),
            Dispatchers.IO, AppConfigRepository(Dispatchers.IO, configStore), tokens, AccountHolder(accounts),
        )
    }

    /** An activity whose view-model factory (the one hiltViewModel() asks) hands out [viewModel]. */
    class ViewModelActivity : ComponentActivity() {
        /**
         * Assigned after create(); until then the factory would hand out null.
         */
        var viewModel: ViewModel? = null
        /**
         * Every class requested gets the same stored object. The cast is unchecked, so a request
         * for a different type fails only where the result is used.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = viewModel as T
            }
    }

    /**
     * Pre-order flattening: a root with two children, each with one child, gives five nodes, root
     * first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The unmerged tree keeps each node's own text instead of folding children into their parents.
     */
    private fun ImageComposeScene.nodes() = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }

    /**
     * A node holding several Text entries contributes each one separately.
     */
    private fun ImageComposeScene.texts() =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Taps the first match in pre-order and throws NoSuchElementException if there is none. The
     * centre is in root coordinates, which match the scene's pointer coordinates.
     */
    private fun ImageComposeScene.click(match: (SemanticsNode) -> Boolean) {
        val center: Offset = nodes().first(match).boundsInRoot.center
        sendPointerEvent(PointerEventType.Move, center)
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
    }

    private fun ImageComposeScene.clickTag(tag: String) = click { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun ImageComposeScene.clickText(text: String) =
        click { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * The activity is created and given its view model before composition, so view-model lookups
     * inside content already get it. The scene is 720 by 1280 pixels.
     */
    private fun scene(viewModel: ViewModel, content: @Composable () -> Unit): ImageComposeScene {
        val activity = Robolectric.buildActivity(ViewModelActivity::class.java).create().get().also { it.viewModel = viewModel }
        return ImageComposeScene(width = 720, height = 1280) {
            CompositionLocalProvider(LocalContext provides activity, LocalViewModelStoreOwner provides activity) {
                ThemeDefaults.PageThemeScaffold(content = content)
            }
        }
    }

    /**
     * render() runs after each idle so that state changes reach the semantics tree; without it,
     * texts() would keep returning the previous frame.
     */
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
    fun theSettingsPageListsItsMenusAndAMenuItemOpensItsTarget() {
        val viewModel = signedInViewModel()
        val settingsPage = Page(
            id = "settings",
            template = Page.Template.MORE_SETTINGS,
            navigationMenus = listOf(
                TopNavigationMenu("Language", "", Page(id = "lang", template = Page.Template.LANGUAGE_SELECTOR), false, false),
                TopNavigationMenu("Help", "", Page(id = "42", template = Page.Template.HELP), false, false),
            ),
        )
        val opened = mutableListOf<String>()
        val scene = scene(viewModel) {
            SettingsScreen(
                TopLevelNavigationItem("Settings", "", settingsPage, false, false, "settings", null, false),
                MutableStateFlow(SafeModeActivationState()),
                { opened += it.route },
                accounts.authState,
                {}, {}, { null },
            )
        }
        // "Account settings" appears only once the view model's data has loaded, so the later
        // checks wait on it.
        scene.awaitUntil { "Account settings" in scene.texts() }
        assertTrue(scene.texts().containsAll(listOf("My subscriptions", "Language", "Help", "Delete account")))
        // Writes a PNG snapshot under target; the !! fails the test if encoding returns null.
        File("target/settings_screen.png").writeBytes(scene.render().encodeToData(EncodedImageFormat.PNG)!!.bytes)
        scene.clickText("Language")
        scene.clickTag("more_screen_account_settings")
        // The routes are recorded in tap order: Language first, then the account settings tag.
        assertEquals(listOf("profile/languageSelection", "account_settings_route"), opened)
        scene.close()
    }

    @Test
    fun theMoreSheetListsTheMenusItIsHandedAndOpensTheTapped() {
        val menus = listOf(
            TopLevelNavigationItem("Downloads", "", Page(title = "Downloads"), false, false, "downloads", null, false),
            TopLevelNavigationItem("Settings", "", Page(title = "Settings"), false, false, "settings", null, false),
        )
        val opened = mutableListOf<String>()
        // scene() needs a ViewModel, so an empty anonymous one is supplied; the menus come from
        // the lambda.
        val scene = scene(object : ViewModel() {}) { MoreMenuSheet({ menus }) { opened += it.route } }
        // Rendered once, with no waiting, before the texts are read.
        scene.render()
        assertTrue(scene.texts().containsAll(listOf("More", "Downloads", "Settings")))
        scene.clickText("Settings")
        assertEquals(listOf("settings"), opened)
        scene.close()
    }

    @Test
    fun confirmingSignOutSignsOutAndLeaves() {
        val viewModel = signedInViewModel()
        var left = 0
        val scene = scene(viewModel) {
            // The seventh argument is the callback counted as leaving the screen; the argument
            // positions decide which action each lambda receives.
            MoreScreen(viewModel, MutableStateFlow(SafeModeActivationState()), emptyList(), {}, accounts.authState, {}, { left++ }, {})
        }
        scene.awaitUntil { scene.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "more_screen_logout_button" } }
        scene.clickTag("more_screen_logout_button")
        scene.awaitUntil { scene.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "dialog_confirm" } }
        scene.clickTag("dialog_confirm")
        // Waiting for the callback, rather than the dialog closing, ensures sign-out has finished
        // before the token store is checked.
        scene.awaitUntil { left == 1 }
        assertFalse(tokens.isLoggedIn())
        assertEquals("", tokens.phoneNumber())
        scene.close()
    }

    /**
     * Taps Delete account, confirms the dialog and waits for the result text. The scene is
     * returned still open, so the caller must close it.
     */
    private fun deleteAccount(viewModel: SettingsViewModel, result: String): ImageComposeScene {
        val scene = scene(viewModel) {
            MoreScreen(viewModel, MutableStateFlow(SafeModeActivationState()), emptyList(), {}, accounts.authState, {}, {}, {})
        }
        scene.awaitUntil { "Delete account" in scene.texts() }
        scene.clickText("Delete account")
        scene.awaitUntil { scene.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "dialog_confirm" } }
        scene.clickTag("dialog_confirm")
        scene.awaitUntil { result in scene.texts() }
        return scene
    }

    @Test
    fun confirmingDeleteAccountDeletesItAtTheBackendAndSignsOut() {
        deleteAccount(signedInViewModel(), "Account successfully deleted").close()
        assertFalse(tokens.isLoggedIn())
        // Looking the number up after deletion must fail.
        assertTrue("the backend still has the account", runBlocking { accounts.loadAccountByName(phone) }.isFailure)
    }

    @Test
    fun aDeletionTheBackendRefusesShowsTheError() {
        val viewModel = signedInViewModel()
        // Signed out at the backend, the app's tokens no longer count there.
        runBlocking { accountApi.logout() }
        deleteAccount(viewModel, "The account could not be deleted.").close()
        // The refused deletion leaves the account in place at the backend.
        assertTrue(runBlocking { accounts.loadAccountByName(phone) }.isSuccess)
    }

    @Test
    fun accountSettingsShowTheNumberSignedInWith() {
        val viewModel = signedInViewModel()
        var back = 0
        val scene = scene(viewModel) { AccountSettingsScreen({ back++ }) }
        scene.awaitUntil { "Registered phone number" in scene.texts() }
        // ContactInfoContent shows the number in its international format.
        assertTrue(scene.texts().toString(), "+964 770 000 0502" in scene.texts())
        // Back is counted through the lambda handed to AccountSettingsScreen.
        scene.clickTag("account_settings_back")
        assertEquals(1, back)
        scene.close()
    }
}
