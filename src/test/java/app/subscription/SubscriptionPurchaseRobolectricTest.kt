/*
 * Exercises the subscription screens against a local BackendServer. SubscriptionScreen is rendered
 * in an ImageComposeScene over SubscriptionViewModel, VoucherViewModel redeems an unknown code,
 * and ManageSubscriptionViewModel runs for a free account. All three tests share one preferences
 * file, one AuthTokenStore and one IO scope, and sign in by writing tokens into that store.
 * Building the plans view model first loads the application configuration from the server's
 * /control and /cms paths and waits until it holds subscription options.
 */
package app.subscription

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.auth.AuthTokenStore
import app.cms.repository.CmsRepository
import app.content.BillingDataSource
import app.content.CmsContentUseCase
import app.content.SubscriptionDataSource
import app.control.ControlConfigSerializer
import app.domainmapping.AssetMappers
import app.domainmapping.PageDomainMapper
import app.domainmapping.PageMappers
import app.domainmapping.UrlMapper
import app.library.MiddlewareSubscriptionRepository
import app.remote.MiddlewareApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app.tracking.EventBus
import app.ui.theme.ThemeDefaults
import app.voucher.VoucherViewModel
import subscription.ui.ManageSubscriptionViewModel
import subscription.ui.ManageSubscriptionViewState
import subscription.ui.RedeemVoucherItem
import subscription.ui.RestoreSubscriptionAction
import subscription.ui.SubscriptionPlansItem
import subscription.ui.handleAction
import app1001.common.domain.model.subscription.PackageType
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import tv.app1001.android.R
import app1001.common.domain.model.cms.ApplicationConfiguration
import client.RemoteApiClient
import com.android.billingclient.api.BillingClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
import server.BackendServer

/**
 * The plans screen over SubscriptionViewModel: the billing stand-in answers unpaid, so no plan is
 * granted; a voucher is looked up on the stand-in middleware.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPurchaseRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val prefs = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") }
    private val tokens = AuthTokenStore(prefs)

    /**
     * Gives the event bus an empty configuration, with no trackers added, before any view model is
     * created.
     */
    init {
        EventBus.configure { }
    }

    @After
    fun stop() {
        server.stop()
        scope.cancel()
    }

    /**
     * Polls up to 500 times at 10 ms intervals, idling the main looper first so work posted there
     * runs; it asserts "timed out" if the condition still fails.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /**
     * Builds the chain: a control-config DataStore in the files dir, AppConfigRepository over it,
     * and CmsRepository with clients on /control and /cms. The middleware repository goes on /mw/.
     * SubscriptionDataSource is built twice over the same middleware to fill two constructor
     * slots.
     */
    private fun viewModel(): SubscriptionViewModel {
        // The serializer is cast to Serializer<ApplicationConfiguration> to fit DataStoreFactory's
        // type parameter; the cast is unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val configStore = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(context.filesDir, "control_config") },
        )
        val appConfig = AppConfigRepository(Dispatchers.IO, configStore)
        val preferences = PreferencesRepository(prefs)
        val control = RemoteApiClient(server.baseUrl() + "/control", "app-key", "device-1")
        val cmsClient = RemoteApiClient(server.baseUrl() + "/cms", "app-key", "device-1")
        val pageMapper = PageDomainMapper(AssetMappers(UrlMapper()))
        val cmsRepository = CmsRepository(context, Dispatchers.IO, control, cmsClient, cmsClient, appConfig, preferences, pageMapper, PageMappers(pageMapper))
        // Although the fetch itself runs blocking, the test still polls currentConfiguration until
        // the plans screen's subscriptionOptions are non-null.
        runBlocking { cmsRepository.getApplicationConfiguration() }
        await { cmsRepository.currentConfiguration().androidSubscriptionPlansScreenV2.subscriptionOptions != null }
        val cms = CmsContentUseCase(cmsRepository)
        val middleware = MiddlewareSubscriptionRepository(MiddlewareApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, preferences)
        return SubscriptionViewModel(
            preferences, tokens, BillingDataSource(middleware), SubscriptionDataSource(middleware), cms,
            SubscriptionDataSource(middleware), context, appConfig,
        )
    }

    /**
     * Depth-first list of a semantics node and all its descendants, parent first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Unmerged roots keep each Text and TestTag on its own node instead of folding it into a
     * parent.
     */
    private fun ImageComposeScene.nodes() = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }

    private fun ImageComposeScene.texts() =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Clicks the centre of the first node with this test tag; first throws if no node has the tag,
     * which fails the test.
     */
    private fun ImageComposeScene.click(tag: String) {
        val center = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot.center
        sendPointerEvent(PointerEventType.Move, center)
        sendPointerEvent(PointerEventType.Press, center)
        sendPointerEvent(PointerEventType.Release, center)
    }

    @Test
    fun thePlansShowWithTheirPricesAndBuyingOneEndsUnpaid() {
        val viewModel = viewModel()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // Each call of the third callback adds an entry, which the test reads as a move to
        // sign-in.
        val logins = mutableListOf<Unit>()
        val scene = ImageComposeScene(width = 720, height = 2400) {
            CompositionLocalProvider(LocalContext provides activity) {
                ThemeDefaults.PageThemeScaffold { SubscriptionScreen({}, {}, { logins += Unit }, {}, viewModel = viewModel) }
            }
        }
        // Each poll renders again so recomposition can pick up the loaded plans before the texts
        // are read.
        await { scene.render(); scene.texts().contains("Entertainment") }
        assertTrue(scene.texts().toString(), scene.texts().containsAll(listOf("Choose your plan", "No ads", "Ultimate", "$ 3.99", "$ 69.99")))

        // Signed out: subscribing goes to sign-in, no billing flow opens.
        scene.click("subscription_screen_subscribe")
        await { scene.render(); logins.isNotEmpty() }
        assertFalse(viewModel.state.value.isLoading)

        // Signed in: the billing flow runs and the store answers that nothing can be bought.
        runBlocking { tokens.setAuthTokens("", "token-1", "refresh-1") }
        scene.click("subscription_screen_subscribe")
        // Waits for the unknown-error text, then checks the state. The status carries
        // ITEM_UNAVAILABLE, no temporary purchase is kept, there are no active subscriptions, and
        // the stored plan is still Free (an unset value counts as Free).
        await { scene.render(); scene.texts().contains(context.getString(R.string.unknown_error_description)) }
        val state = viewModel.state.value
        assertEquals(UnknownPaymentError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE), state.subscriptionStatus)
        assertEquals(null, state.tempPurchase)
        assertEquals(emptyList<Any>(), viewModel.resourceManager.activeSubscriptions.value)
        assertEquals(PackageType.Free, PreferencesRepository(prefs).getSubscriptionType() ?: PackageType.Free)
        scene.close()
    }

    @Test
    fun aVoucherTheMiddlewareDoesNotKnowIsAnErrorCheckedOnce() {
        val preferences = PreferencesRepository(prefs)
        val middleware = MiddlewareSubscriptionRepository(MiddlewareApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, preferences)
        val viewModel = VoucherViewModel(preferences, BillingDataSource(middleware), SubscriptionDataSource(middleware))
        // The code is entered with surrounding spaces; the later check on code shows that the view
        // model keeps it trimmed.
        viewModel.onCodeChanged(" WRONG-1 ")
        viewModel.redeem()
        // Waits for an error with progress off, meaning the lookup has finished.
        await { viewModel.state.value.isError && !viewModel.progressFlow().value }
        assertEquals("WRONG-1", viewModel.code)
        assertFalse(viewModel.state.value.isRedeemed)
    }

    @Test
    fun aFreeAccountsManageSubscriptionOffersThePlansAndTheVoucherAndHasNothingToRestore() {
        val middleware = MiddlewareSubscriptionRepository(MiddlewareApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, PreferencesRepository(prefs))
        runBlocking { tokens.setAuthTokens("", "token-1", "refresh-1") }
        val viewModel = ManageSubscriptionViewModel(SubscriptionDataSource(middleware), BillingDataSource(middleware), context)
        val state = { viewModel.state.value as ManageSubscriptionViewState }
        await { state().manageSubscriptionItems.isNotEmpty() }
        // With no subscription on the account, the list holds only the plans entry and the voucher
        // entry, in that order. isError is read without waiting, so the restore action sets it
        // before returning.
        assertEquals(listOf(SubscriptionPlansItem.INSTANCE, RedeemVoucherItem.INSTANCE), state().manageSubscriptionItems)
        viewModel.handleAction(RestoreSubscriptionAction.instance)
        assertTrue(state().isError)
    }
}
