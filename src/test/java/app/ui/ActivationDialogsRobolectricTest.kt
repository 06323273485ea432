/*
 * Renders the app's dialogs one at a time in an offscreen ImageComposeScene, inside the page theme
 * scaffold with the application as LocalContext, and checks their texts and callbacks. Texts and
 * test tags are read from the unmerged semantics tree. A click is a move, press and release at the
 * centre of a node found by test tag, content description or text. Scenes are rendered at rising
 * nanoTime values so time-driven animations advance before anything is read.
 */
package app.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.material.Text
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.strings.StringResourcesKt
import app.ui.compose.TodContentDialog
import app.ui.dialog.ConsentDialog
import app.ui.dialog.RestrictedContentPopup
import app.dialog.RatingPromptDialog
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.rating.Rating
import app.ui.dialog.RetryDialog
import app.ui.grace.GracePeriodDialog
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.PackageType
import app.ui.theme.ThemeDefaults
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.app1001.android.R

@RunWith(RobolectricTestRunner::class)
class ActivationDialogsRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Depth-first list of a semantics node and all its descendants, parent first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun ImageComposeScene.nodes() = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }

    private fun ImageComposeScene.texts() =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Clicks the first node whose test tag equals tag; first throws if none matches, which fails
     * the test.
     */
    private fun ImageComposeScene.click(tag: String) {
        val center: Offset = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot.center
        sendPointerEvent(PointerEventType.Move, center)
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
    }

    /**
     * Wraps the content in a 720x1280 scene with the page theme, and gives composables that read
     * LocalContext the application.
     */
    private fun scene(content: @androidx.compose.runtime.Composable () -> Unit) =
        ImageComposeScene(width = 720, height = 1280) {
            CompositionLocalProvider(LocalContext provides context) {
                ThemeDefaults.PageThemeScaffold(content = content)
            }
        }

    @Test
    fun todDialogDrawsInThePageThemeAndItsButtonsCallBack() {
        val calls = mutableListOf<String>()
        val scene = scene {
            TodContentDialog(
                showDialog = true,
                onCancel = { calls += "cancel" },
                onClose = { calls += "close" },
                onWatch = { calls += "watch" },
                isLoading = false,
            )
        }
        // Frames at 0, 1 and 2 s advance the scene clock before the frame at 3 s is encoded, so
        // the dialog has time to finish appearing.
        for (t in 0L..2L) scene.render(nanoTime = t * 1_000_000_000L)
        val png = scene.render(nanoTime = 3_000_000_000L).encodeToData(EncodedImageFormat.PNG)!!.bytes
        // The PNG is written to target/tod_dialog.png; more than 1000 bytes is taken to mean
        // something was drawn.
        java.io.File("target/tod_dialog.png").writeBytes(png)
        assertTrue(png.size > 1000)
        assertTrue(scene.texts().containsAll(listOf("Unlock full access", "Activate and watch", "Cancel")))
        // Watch is clicked before cancel, so calls must list them in that order; close is never
        // triggered.
        scene.click("tod_activation_dialog_watch_on_tod")
        scene.click("tod_activation_dialog_cancel_button")
        assertEquals(listOf("watch", "cancel"), calls)
        scene.close()
    }

    @Test
    fun whileLoadingTheWatchButtonDoesNothing() {
        val calls = mutableListOf<String>()
        val scene = scene {
            // While loading, a node with the watch tag is still found, since the click does not
            // throw, but no callback fires.
            TodContentDialog(true, { calls += "cancel" }, { calls += "close" }, { calls += "watch" }, isLoading = true)
        }
        scene.render()
        scene.click("tod_activation_dialog_watch_on_tod")
        assertEquals(emptyList<String>(), calls)
        scene.close()
    }

    @Test
    fun anOverrideKeyedByTheResourceNameWinsOverThePackagedString() {
        val scene = scene {
            // The map is keyed by resource name: "cancel" replaces R.string.cancel, while
            // watchOnTod has no entry and falls back to the packaged string.
            CompositionLocalProvider(StringResourcesKt.overridesLocal provides mapOf("cancel" to "Annuler")) {
                Text(StringResourcesKt.resolveString(R.string.cancel, currentComposer, 0))
                Text(StringResourcesKt.resolveString(R.string.watchOnTod, currentComposer, 0))
            }
        }
        scene.render()
        assertTrue(scene.texts().containsAll(listOf("Annuler", "Activate and watch")))
        scene.close()
    }

    @Test
    fun theMainScreensRestrictedContentAndSignInDialogsAreTheFirstCommitsAndCallBack() {
        val calls = mutableListOf<String>()
        // Each dialog gets its own scene, closed before the next one opens; calls spans both
        // scenes and records the order across them.
        val restricted = scene { RestrictedContentPopup(PackageType.Free, true, { calls += "understood" }, { calls += "closed" }) }
        for (t in 0L..2L) restricted.render(nanoTime = t * 1_000_000_000L)
        assertTrue(restricted.texts().toString(), restricted.texts().containsAll(listOf("Access restricted", "I understand")))
        restricted.click("restricted_content_dialog_i_understand")
        restricted.close()
        val signIn = scene { RetryDialog(true, { calls += "cancel" }, { calls += "login" }) }
        for (t in 0L..2L) signIn.render(nanoTime = t * 1_000_000_000L)
        assertTrue(signIn.texts().toString(), signIn.texts().containsAll(listOf("Start watching for free", "Log in or sign up")))
        signIn.click("proceed_to_login_dialog_login_signup_button")
        signIn.click("proceed_to_login_dialog_cancel_button")
        assertEquals(listOf("understood", "login", "cancel"), calls)
        signIn.close()
    }

    @Test
    fun theGracePeriodSheetShowsTheStatusAndRunsTheChosenActionAfterHidingItself() {
        val calls = mutableListOf<String>()
        val scene = scene {
            GracePeriodDialog(true, GracePeriodStatus.ActiveGracePeriod(12, "LocalNet"), "LocalNet", "01/01/2030",
                { calls += "renew" }, { calls += "subscribe" }, { calls += "later" })
        }
        for (t in 0L..3L) scene.render(nanoTime = t * 1_000_000_000L)
        assertTrue(scene.texts().toString(), scene.texts().containsAll(listOf(context.getString(R.string.graceCardStartedTitle), "LocalNet", "Go to the ISP app", "Remind me later")))
        // After renew is clicked, frames up to 8 s let the sheet finish hiding. The recorded
        // order, renew then later, shows that hiding also runs the later callback after the chosen
        // one.
        scene.click("grace_period_renew")
        for (t in 4L..8L) scene.render(nanoTime = t * 1_000_000_000L)
        assertEquals(listOf("renew", "later"), calls)
        scene.close()
    }

    @Test
    fun theRatingPromptAndTheConsentHandOnTheAnswer() {
        val answers = mutableListOf<Any?>()
        val rating = scene { RatingPromptDialog(true, "The Long Road", { answers += "later" }, { answers += it }) }
        for (t in 0L..2L) rating.render(nanoTime = t * 1_000_000_000L)
        assertTrue(rating.texts().toString(), rating.texts().contains(context.getString(R.string.rating_prompt_title_with_content, "The Long Road")))
        // Selects the first rating through its indexed content description, renders one frame,
        // then submits; the second callback receives the chosen Rating, and "later" must not
        // appear.
        rating.clickDescribed("content_rating_item_${Rating.ratings.first().index}")
        rating.render(nanoTime = 3_000_000_000L)
        rating.clickDescribed("content_rating_dialog_submit")
        rating.close()
        val response = ConsentUserResponse(acceptButtonString = "Start Watching", consentCode = "LALIGA_FREE_ACCESS", denyButtonString = "Decline", titleString = "Consent")
        val consent = scene { ConsentDialog(response, "LocalNet", true, { answers += it }, { answers += it }) }
        for (t in 0L..2L) consent.render(nanoTime = t * 1_000_000_000L)
        assertTrue(consent.texts().toString(), consent.texts().containsAll(listOf("Consent", "LocalNet", "Start Watching", "Decline")))
        // Accepting passes the response's consentCode to the callback, so answers ends with the
        // rating followed by that code.
        consent.clickText("Start Watching")
        assertEquals(listOf<Any?>(Rating.ratings.first(), "LALIGA_FREE_ACCESS"), answers)
        consent.close()
    }

    /**
     * Clicks the first node whose content description list holds exactly this string; first fails
     * the test if none does.
     */
    private fun ImageComposeScene.clickDescribed(description: String) = clickAt(
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }.boundsInRoot.center)

    /**
     * Clicks the last node, in tree order, whose text list contains this exact string.
     */
    private fun ImageComposeScene.clickText(text: String) = clickAt(
        nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.boundsInRoot.center)

    /**
     * The move comes before the press so the pointer is over the target when it goes down, and the
     * release completes the click.
     */
    private fun ImageComposeScene.clickAt(center: Offset) {
        sendPointerEvent(PointerEventType.Move, center)
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
    }
}
