/*
 * Renders the language selection screen off-screen in an ImageComposeScene under Robolectric and
 * clicks it with synthetic pointer events, finding each target by its test tag. The test then
 * checks two things: the values the save callback received, and what the preferences DataStore
 * holds afterwards. The save callback records each value and then writes it, blocking, through
 * DefaultLocaleRepository, so the assertions right after a click can read the stored locale. The
 * DataStore runs on its own IO scope, which is cancelled after the scene closes.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.domain.DefaultLocaleRepository
import app.player.ui2.ScreenLambda
import app.settings.PreferencesRepository
import app.ui.theme.ThemeDefaults
import app1001.common.domain.model.cms.LocaleData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import language.LanguageUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Picking a language and saving it (the language selection, ScreenLambda kind 3): the code reaches the locale store the app starts with. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Flattens a semantics tree depth-first, each node before its children, so a tag can be
     * searched across every node and not only the root.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun ImageComposeScene.click(tag: String) {
        // Searches the unmerged trees, so a tagged child inside a merged clickable is still found;
        // first throws NoSuchElementException when no node carries the tag.
        val center: Offset = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot.center
        // Move, press and release at the node's centre make one full click, and render afterwards
        // applies the resulting recomposition before the caller looks again.
        sendPointerEvent(PointerEventType.Move, center)
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
        render()
    }

    @Test
    fun savingTheChosenLanguageStoresItsCode() {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // A file-backed DataStore, so getLocale at the end reads what setLocale persisted through
        // the repository.
        val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") })
        val english = LocaleData("en", "English")
        // Two options with English selected; Arabic is the one the clicks switch to.
        val uiState = mutableStateOf(LanguageUiState(listOf(english, LocaleData("ar", "العربية")), english))
        val selectedCode = mutableStateOf("en")
        val saved = mutableListOf<Any?>()
        // What the main view model does with the code (PersistAndRefresh): the locale store keeps it.
        val locales = DefaultLocaleRepository(preferences)
        val scene = ImageComposeScene(width = 720, height = 1280) {
            CompositionLocalProvider(LocalContext provides context) {
                ThemeDefaults.PageThemeScaffold {
                    // runBlocking makes the write finish inside the click, so the store already
                    // holds the code when the assertions run; the cast expects the screen to pass
                    // the code as a String.
                    val onSave: (Any?) -> Unit = { saved += it; runBlocking { locales.source.setLocale(it as String) } }
                    (ScreenLambda({}, onSave, selectedCode, uiState, 3) as @Composable () -> Unit)()
                }
            }
        }
        scene.render()
        // The current language is picked: saving is disabled.
        scene.click("language_selection_screen_save_and_restart")
        assertEquals(emptyList<Any?>(), saved)
        scene.click("language_option_ar")
        scene.click("language_selection_screen_save_and_restart")
        // Exactly one save happened, and it carries the tapped option's code rather than the
        // initially selected one.
        assertEquals(listOf<Any?>("ar"), saved)
        assertEquals("ar", preferences.getLocale())
        // Closing the scene and then cancelling the scope releases the composition and the
        // DataStore's IO work.
        scene.close()
        scope.cancel()
    }
}
