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
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.OptionType
import app1001.common.domain.model.cms.PeriodType
import app1001.common.domain.model.cms.Price
import app1001.common.domain.model.cms.PriceUnit
import client.RemoteApiClient
import com.android.billingclient.api.BillingClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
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

/** Buying a plan through SubscriptionViewModel: the billing stand-in answers unpaid, so no plan is granted. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPurchaseRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val prefs = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") }
    private val tokens = AuthTokenStore(prefs)

    init {
        EventBus.configure { }
    }

    @After
    fun stop() {
        server.stop()
        scope.cancel()
    }

    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun viewModel(): SubscriptionViewModel {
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
        val cms = CmsContentUseCase(CmsRepository(context, Dispatchers.IO, control, cmsClient, cmsClient, appConfig, preferences, pageMapper, PageMappers(pageMapper)))
        val middleware = MiddlewareSubscriptionRepository(MiddlewareApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, preferences)
        return SubscriptionViewModel(
            preferences, tokens, BillingDataSource(middleware), SubscriptionDataSource(middleware), cms,
            SubscriptionDataSource(middleware), context, appConfig,
        )
    }

    @Test
    fun buyingAPlanEndsUnpaidAndASignedOutUserIsSentToSignIn() {
        val viewModel = viewModel()
        val effects = mutableListOf<Any?>()
        viewModel.viewModelScope.launch { viewModel.events.collect { effects.add(it) } }
        val unit = PriceUnit(3.99, "$", "month")
        val plan = Option("Entertainment", null, PeriodType.monthly, null, Price(unit, unit, unit), "ent_monthly", OptionType.subscription)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

        viewModel.processEvent(UpdateSelectedPlan(plan))
        assertEquals(plan, viewModel.state.value.selectedPlan)
        // Signed out: continue goes to sign-in, no billing flow opens.
        viewModel.processEvent(OnClickContinue(activity))
        await { effects.isNotEmpty() }
        assertEquals(NavigateToLoginScreen.INSTANCE, effects.single())
        assertFalse(viewModel.state.value.isLoading)

        // Signed in: the billing flow runs and the store answers that nothing can be bought.
        runBlocking { tokens.setAuthTokens("", "token-1", "refresh-1") }
        viewModel.processEvent(OnClickContinue(activity))
        assertTrue(viewModel.state.value.isLoading)
        await { viewModel.state.value.subscriptionStatus != null }
        val state = viewModel.state.value
        assertEquals(UnknownPaymentError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE), state.subscriptionStatus)
        assertTrue(state.showSubscriptionPaymentStatus)
        assertFalse(state.isLoading)
        assertEquals(null, state.tempPurchase)
        assertEquals(emptyList<Any>(), viewModel.resourceManager.activeSubscriptions.value)
    }
}
