/*
 * Drives IspViewModel against a local BackendServer that is fed the ISP network data, with real
 * DataStore preferences and an auth token store. signedInViewModel first signs a phone number in:
 * it reads the one-time code from the server console and submits it. It then wires the middleware
 * repository, the config store and the preferences into the view model. The tests wait on the main
 * looper for loading to finish, call GracePeriodUpdateLambda directly, and trigger a renewal
 * action whose effect they collect from contextFlow.
 */
package app.isp.ui

import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.auth.AuthTokenStore
import app.content.AccountLookup
import app.content.AccountUpdateUseCase
import app.content.MediaSessionHandler
import app.content.SubscriptionDataSource
import app.content.BillingDataSource
import app.content.SubscriptionStatusUseCase
import app.di.ActionLambda
import app1001.common.domain.model.subscription.EligibilityStatus
import kotlinx.coroutines.launch
import app.control.ControlConfigSerializer
import app.library.MiddlewareSubscriptionRepository
import app.library.SearchRepository
import app.remote.MiddlewareApiClient
import app.remote.UserAccountApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import java.io.File
import java.time.LocalDateTime
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import launcher.IspStartRobolectricTest
import server.BackendServer

/** The ISP subscription view model: loads the user's subscription, then its grace-period status. */
@RunWith(RobolectricTestRunner::class)
class IspViewModelRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lines the server writes to its console. The sign-in reads its code from here, and a
     * copy-on-write list lets the server thread append while the test reads.
     */
    private val console = CopyOnWriteArrayList<String>()
    /**
     * start(0) takes a free port, and baseUrl() gives the URL that matches it.
     */
    private val server = BackendServer(IspStartRobolectricTest.ispNetworkData()).console { console.add(it) }.also { it.start(0) }
    /**
     * A SupervisorJob keeps one failed child from cancelling the DataStores that run in this
     * scope. stop cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * One preferences store backs both the token store and PreferencesRepository, so the tokens
     * that sign-in saves are the ones that later calls read.
     */
    private val prefs = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") }
    private val tokens = AuthTokenStore(prefs)

    @After
    fun stop() {
        server.stop()
        scope.cancel()
    }

    /**
     * Polls up to 500 times, about 5 seconds plus idle time. Each round idles the Robolectric main
     * looper so that work posted to the main thread runs, then checks done, then sleeps 10 ms.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // One last check after the loop, so a timeout fails with "timed out" instead of passing
        // silently.
        assertTrue("timed out", done())
    }

    private fun signedInViewModel(): IspViewModel {
        val accounts = SearchRepository(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, tokens, Dispatchers.IO)
        val phone = "+9647700000601"
        runBlocking {
            AccountLookup(accounts).fetchAccount(phone).getOrThrow()
            // The code is the first 6 characters after ": " in the latest console line that
            // contains the phone. A line ending ": 123456" gives "123456".
            AccountUpdateUseCase(accounts).updateAccount(phone, console.last { it.contains(phone) }.substringAfter(": ").take(6), true).getOrThrow()
        }
        // The cast gives the serializer the ApplicationConfiguration type that DataStoreFactory
        // needs.
        @Suppress("UNCHECKED_CAST")
        val configStore = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(context.filesDir, "control_config") },
        )
        val preferences = PreferencesRepository(prefs)
        val middleware = MiddlewareSubscriptionRepository(MiddlewareApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, preferences)
        // Both subscription sources wrap the same middleware repository, so they share one client
        // and one preferences store.
        return IspViewModel(
            SubscriptionDataSource(middleware), MediaSessionHandler(MediaSessionHelper()), SubscriptionDataSource(middleware),
            AppConfigRepository(Dispatchers.IO, configStore), preferences,
        )
    }

    @Test
    fun aUserWithoutSubscriptionLoadsNoneAndNoGracePeriod() {
        val viewModel = signedInViewModel()
        // Waits for the view model's own load, which needs no call from the test, to clear
        // isLoading.
        await { !viewModel.stateFlow.value.isLoading }
        assertNull(viewModel.stateFlow.value.subscription)
        assertNull(viewModel.stateFlow.value.gracePeriodStatus)
    }

    @Test
    fun anIspSubscriptionEndingSoonIsBeforeExpirationAndAfterItsEndInGrace() {
        val viewModel = signedInViewModel()
        await { !viewModel.stateFlow.value.isLoading }
        val isp = SubscriptionPaymentMethod.fromString("ISP::LocalNet")
        runBlocking {
            // The end date is 2 days and 1 hour ahead. The extra hour keeps the count at 2 while
            // time passes during the test, and "LocalNet" is the part of the payment method after
            // "ISP::".
            val endsSoon = LocalDateTime.now().plusDays(2).plusHours(1).toString()
            GracePeriodUpdateLambda(Subscription(paymentMethod = isp, endDate = endsSoon), viewModel).invoke(scope)
            assertEquals(GracePeriodStatus.BeforeExpiration(2, "LocalNet"), viewModel.stateFlow.value.gracePeriodStatus)
            // An end date that passed 1 day and 1 hour ago moves the status to ActiveGracePeriod.
            val ended = LocalDateTime.now().minusDays(1).minusHours(1).toString()
            GracePeriodUpdateLambda(Subscription(paymentMethod = isp, endDate = ended), viewModel).invoke(scope)
            assertEquals(GracePeriodStatus.ActiveGracePeriod(12, "LocalNet"), viewModel.stateFlow.value.gracePeriodStatus)
        }
    }

    @Test
    fun theIspOfTheConnectionSignsTheUserInAndItsPartnerAndRenewalAnswersComeFromTheMiddleware() {
        val viewModel = signedInViewModel()
        // subscriptionRepository.subscriptionRepository reaches the
        // MiddlewareSubscriptionRepository that signedInViewModel built.
        val middleware = viewModel.subscriptionRepository.subscriptionRepository
        runBlocking {
            // HomeViewModel's ISP sources: the ISP of this connection, its auto-login and user info.
            val isp = (middleware.middlewareDataSource as MiddlewareApiClient).fetchIspResponse().getOrThrow()
            assertEquals("LocalNet", isp.name)
            val users = SubscriptionStatusUseCase(middleware)
            // The !! makes the test fail at once if the ISP response carries no auto-login URL.
            val token = users.autoLogin(isp.autoLoginUrl!!).getOrThrow()
            assertEquals("localnet-user", users.getUserInfo(isp.getUserInfoUrl!!, token).getOrThrow().ispData?.username)
            // Its premium package is not offered to that user, and a free user's partner (TOD) access is refused.
            val partner = BillingDataSource(middleware)
            assertEquals(EligibilityStatus.NOT_ELIGIBLE, partner.checkEligibility("localnet-user", "LocalNet").getOrThrow().status)
            assertTrue(partner.fetchDefault().isFailure)
        }
        // Renewing an ended ISP subscription (ActionLambda kind 17) opens the ISP's page.
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
            subscription = Subscription(paymentMethod = SubscriptionPaymentMethod.fromString("ISP::LocalNet")),
            gracePeriodStatus = GracePeriodStatus.ExpiredGracePeriod("LocalNet"),
        )
        val effects = CopyOnWriteArrayList<Any>()
        // The collector starts before the action is invoked so that the effect it emits is not
        // missed.
        scope.launch { viewModel.contextFlow.collect { effects.add(it) } }
        ActionLambda(17, viewModel, viewModel.stateFlow.collectAsStateForTest()).invoke()
        await { effects.isNotEmpty() }
        // single() fails if no effect or more than one was emitted, and the message prints the
        // effect that was seen.
        assertTrue(effects.single().toString(), (effects.single() as RedirectLoaded).url.endsWith("/isp/localnet/plans"))
    }
}

/**
 * A Compose State that reads the flow's current value on every access, so an action can be given
 * state without running a composition.
 */
private fun <T> kotlinx.coroutines.flow.StateFlow<T>.collectAsStateForTest(): androidx.compose.runtime.State<T> =
    object : androidx.compose.runtime.State<T> { override val value get() = this@collectAsStateForTest.value }
