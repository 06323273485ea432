/*
 * Builds HomeViewModel from hand-written objects, one for each dependency, whose answers come from
 * the mutable fields of the test class. A test changes a field, then reloads or sends an event and
 * reads the result. Main is replaced by an UnconfinedTestDispatcher and the view model is given
 * Dispatchers.Unconfined, so the tests read flows straight after onEvent without waiting. The
 * cases cover status gating, forced updates, onboarding, playback access, safe mode, the rating
 * prompt, locale and ISP activation. One test swaps in a real rating controller backed by a local
 * BackendServer.
 */
package app.home

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthTokenStore
import app.content.ContentRatingSessionSender
import app.content.ContentRatingController as RatingSessionStore
import app.library.SearchRepository
import app.rating.api.RatingApiClient
import app.remote.UserAccountApiClient
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import server.BackendServer
import app.data.local.AppLaunchEvent
import app.data.local.LocalAnalyticsDataSourceHelper
import app.data.local.SettingsProvider
import app1001.common.domain.model.ApplicationPreferences
import app.data.repository.AuthRepository
import app.domain.WatchProgressUpdater
import app.domain.repository.AppSettingsRepository
import app.domain.repository.ApplicationConfigurationSource
import app.domain.repository.ApplicationStatusSource
import app.domain.repository.AutoLoginApi
import app.domain.repository.CachedConfigurationSource
import app.domain.repository.ConfigRepository
import app.domain.repository.ContentRatingController
import app.domain.repository.ContextProvider
import app.domain.repository.GeoBlockChecker
import app.domain.repository.GracePeriodRepository
import app.domain.repository.IspEligibilityApi
import app.domain.repository.IspStateRepository
import app.domain.repository.IspSubscriptionRepository
import app.domain.repository.LocaleRepository
import app.domain.repository.OfflineRepository
import app.domain.repository.OnboardingRepository
import app.domain.repository.OnboardingStatusRepository
import app.domain.repository.PartnerApi
import app.domain.repository.PlaybackRepository
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.rating.RatingResponse
import app.dialog.RatingPromptState
import app.domain.repository.SafeModeApi
import app.domain.repository.SideLoadChecker
import app.domain.repository.SubscriptionRepository
import app.domain.repository.TokenRepository
import app.domain.repository.UserInfoApi
import app.domain.repository.UserProfileRepository
import app.domain.repository.UserRepository
import app.lifecycle.ApplicationObserver
import app.navigation.RouteMapToSubNavigationItemMapper
import app.navigation2.OpenPlayerEffect
import app.navigation4.TopNavigationMenuMapper
import app.network.NetworkConnectivityManager
import app.network.VpnDetector
import app.network.status.AppRepository
import app.strings.StringFormatConfig
import app.session.SessionTracker
import app.state.MediaSessionHelper
import app1001.common.domain.model.Asset
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.account.User
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.TopNavigationMenu
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.isp.ISPActivationEffect
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.isp.IspSubscriptions
import app1001.common.domain.model.isp.IspUserInfo
import app1001.common.domain.model.safeMode.SafeModeResponse
import app1001.common.domain.model.subscription.IspEligibility
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.Subscription
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeViewModelRobolectricTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * online, vpn, geoBlocked and backendStatus are read by the fakes on each call, so changing
     * them after viewModel() affects the next reload.
     */
    private var online = true
    private var vpn = false
    private var geoBlocked = false
    private var backendStatus = ApplicationStatus.ACTIVE
    /**
     * Two menus, with "guide" as the starting page. The minimum version 2.1.0 is what the
     * force-update test compares against.
     */
    private var config = ApplicationConfiguration(
        topNavigationRoutes = listOf(menu("home", Page.Template.MODULAR), menu("guide", Page.Template.EPG)),
        startingPageId = "guide",
        minRequiredVersionAndroid = "2.1.0",
    )
    private var onboardingSeen = false
    private val packageType = MutableStateFlow<PackageType>(PackageType.Free)
    private val auth = MutableStateFlow<AuthState>(AuthState.Anonymous)
    /**
     * Counts SubscriptionRepository.load calls; the premium test expects one per access check.
     */
    private var reloads = 0
    /**
     * Records each key sent to the rating controller, paired with the rating for a submission and
     * with null for a clear.
     */
    private val ratings = mutableListOf<Pair<String, Rating?>>()
    /**
     * An extra buffer of one lets tryEmit succeed without suspending while a collector is still
     * handling the previous pair.
     */
    private val toRate = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)
    private val preferences = MutableStateFlow(ApplicationPreferences("", false, false))
    /**
     * Read only when viewModel() builds the instance, so it must be set before that call; when it
     * is null, the recording fake is used.
     */
    private var ratingController: ContentRatingController? = null

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    /**
     * The menu's id is also its page id, which is what startingNavigationMenu is checked against.
     */
    private fun menu(id: String, template: Page.Template) =
        TopNavigationMenu(id, "", Page(id = id, template = template), false, false)

    private fun movie(premium: PremiumContentType, familySafe: Boolean = true) = Movie(
        id = "m", premiumContentType = premium, isFamilySafe = familySafe,
        isRoyaLiveChannel = false, externalChannelId = "",
    )

    private fun viewModel() = HomeViewModel(
        Dispatchers.Unconfined, ApplicationObserver(), MediaSessionHelper(),
        object : NetworkConnectivityManager {
            // Re-evaluated on every call, so setting online to false turns the next reload into
            // OFFLINE.
            override fun currentStatus() = if (online) AppRepository.Connected else AppRepository.Offline
        },
        object : ConfigRepository {
            // The ISP fetch always fails, so every result here is produced with no ISP response.
            override suspend fun fetchIspResponse() = Result.failure<ISPResponse>(IOException("no ISP"))
        },
        object : ApplicationStatusSource {
            override suspend fun getApplicationStatus() = backendStatus
        },
        object : ApplicationConfigurationSource {
            override suspend fun getApplicationConfiguration() = config
        },
        object : GeoBlockChecker {
            override suspend fun isGeoBlocked() = geoBlocked
        },
        object : UserRepository {
            override suspend fun fetchAccount(deviceInfo: DeviceInfo) {}
        },
        object : ContextProvider {
            override val context = app
        },
        TopNavigationMenuMapper(),
        RouteMapToSubNavigationItemMapper(),
        object : LocaleRepository {},
        StringFormatConfig(app),
        object : SettingsProvider {
            override val packageTypeFlow: Flow<PackageType> = packageType
            override val preferencesFlow: Flow<*> = preferences
            override val castFlow: Flow<Boolean> = flowOf(false)
            override fun currentPackageType() = packageType.value
        },
        object : AppSettingsRepository {
            override suspend fun refresh() {}
        },
        object : LocalAnalyticsDataSourceHelper {
            override suspend fun logAppLaunchIfFirst(event: AppLaunchEvent) {}
        },
        object : CachedConfigurationSource {
            // Returns the current config field, so copies made during a test are seen by the next
            // reload as well.
            override fun currentConfiguration() = config
        },
        object : UserProfileRepository {},
        object : IspSubscriptionRepository {
            override suspend fun fetchDefault() = Result.success(false)
            override suspend fun fetchOsnAccess() = Result.success(false)
            // The link ends in the ISP name it is given. The last test receives ".../renew/" with
            // nothing after it, so the name passed there was empty.
            override suspend fun fetchActivationLink(ispName: String) = Result.success("https://isp.example/renew/$ispName")
        },
        object : SubscriptionRepository {
            override suspend fun load(): Result<Unit> {
                // Incremented on every load, whatever the outcome, so the count shows how often
                // access checks reload subscriptions.
                reloads++
                return Result.success(Unit)
            }

            override suspend fun fetchActiveSubscription() = Result.success(emptyList<Subscription>())
        },
        object : UserInfoApi {
            override suspend fun getUserInfo(url: String, token: String) = Result.failure<IspUserInfo>(IOException())
        },
        object : AutoLoginApi {
            override suspend fun autoLogin(url: String) = Result.failure<String>(IOException())
        },
        object : PartnerApi {},
        object : IspEligibilityApi {
            override suspend fun checkEligibility(username: String, ispName: String) =
                Result.failure<IspEligibility>(IOException())
        },
        object : SideLoadChecker {
            override suspend fun check() = Result.success(false)
        },
        object : SafeModeApi {
            override suspend fun setSafeMode(enabled: Boolean) = Result.failure<SafeModeResponse>(IOException())
        },
        object : TokenRepository {},
        DeviceInfo(),
        object : SessionTracker {},
        object : VpnDetector {
            override fun isVpnActive() = vpn
        },
        ratingController ?: object : ContentRatingController {
            override val contentRatingFlow: Flow<*> = toRate
            // The recording is attached with also, so ratings fills up even though each call
            // returns an IOException failure.
            override suspend fun submitRating(key: String, rating: Rating) = Result.failure<RatingResponse>(IOException()).also { ratings += key to rating }
            override suspend fun clearByKey(key: String) = Result.failure<RatingResponse>(IOException()).also { ratings += key to null }
        },
        object : AuthRepository {
            override val authState: Flow<AuthState> = auth
        },
        object : OfflineRepository {},
        object : IspStateRepository {},
        object : GracePeriodRepository {
            override suspend fun fetchLatest() = Result.success(IspSubscriptions())
            // Always true, so grace-period alerts are never held back in these tests.
            override suspend fun shouldShowGracePeriodAlert(flagKey: String) = true
            override suspend fun setGracePeriodAlertState(flagKey: String, show: Boolean) {}
            override suspend fun resetGracePeriodAlerts() {}
        },
        object : PlaybackRepository {
            override fun consents() = MediaSessionHelper()
        },
        object : OnboardingRepository {
            override suspend fun setUserOnboardingShown() {}
        },
        object : OnboardingStatusRepository {
            override suspend fun userOnboardingFlowSeen() = onboardingSeen
        },
        object : WatchProgressUpdater {
            override suspend fun updateWatchProgress(mediaAsset: Asset, currentPosition: Long, duration: Long) {}
        },
    )

    /**
     * Sends ReloadConfiguration and reads the status immediately after, which relies on the
     * unconfined dispatchers to finish the reload first.
     */
    private fun HomeViewModel.statusAfterReload(): ApplicationStatus {
        onEvent(ReloadConfiguration.INSTANCE)
        return appConfigFlow.value.applicationStatus
    }

    @Test
    fun anActiveBackendStartsOnTheConfiguredMenu() {
        // No reload is sent here; the status and menus are already present once the constructor
        // returns.
        val state = viewModel().appConfigFlow.value
        assertEquals(ApplicationStatus.ACTIVE, state.applicationStatus)
        assertEquals("guide", state.startingNavigationMenu!!.page.id)
        // The MODULAR page maps to "page/home" and the EPG page to "epg", in menu order.
        assertEquals(listOf("page/home", "epg"), state.navigationMenus.map { (it as app.navigation2.TopLevelNavigationItem).route })
    }

    @Test
    fun statusGatingTakesTheFirstMatchingRule() {
        val vm = viewModel()
        geoBlocked = true
        backendStatus = ApplicationStatus.MAINTENANCE
        // With both MAINTENANCE and geo-blocking true, maintenance wins; geo-blocking shows only
        // once the backend is ACTIVE again; an empty route list then gives ERROR.
        assertEquals(ApplicationStatus.MAINTENANCE, vm.statusAfterReload())
        backendStatus = ApplicationStatus.ACTIVE
        assertEquals(ApplicationStatus.GEOBLOCKED, vm.statusAfterReload())
        geoBlocked = false
        config = config.copy(topNavigationRoutes = emptyList())
        assertEquals(ApplicationStatus.ERROR, vm.statusAfterReload())
    }

    @Test
    fun vpnIsBlockedOnlyWhenTheConfigurationAsksAndOfflineStopsTheLoad() {
        val vm = viewModel()
        vpn = true
        // A VPN alone leaves the app ACTIVE. It blocks only after blockVpnConnections is set, and
        // going offline outranks the VPN.
        assertEquals(ApplicationStatus.ACTIVE, vm.statusAfterReload())
        config = config.copy(blockVpnConnections = true)
        assertEquals(ApplicationStatus.VPN_CONNECTED, vm.statusAfterReload())
        online = false
        assertEquals(ApplicationStatus.OFFLINE, vm.statusAfterReload())
    }

    @Test
    fun anAppNotInstalledFromAStoreIsSideloadedWhenTheCheckIsOn() {
        // Set before construction, because the expectation is already checked against the state
        // produced by the constructor.
        config = config.copy(sideLoadCheckEnabled = true)
        val vm = viewModel()
        assertEquals(ApplicationStatus.SIDELOADED, vm.appConfigFlow.value.applicationStatus)
        // Recording the Play Store as installer and initiating package makes the next reload
        // report ACTIVE.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        assertEquals(ApplicationStatus.ACTIVE, vm.statusAfterReload())
    }

    @Test
    fun anUpdateIsForcedOnlyForAnOlderInstalledVersionOfAnActiveApp() {
        val vm = viewModel()
        // Against the minimum 2.1.0: 2.0.5 forces an update, while 2.1.0 and "2.0-beta" do not.
        // After the status turns MAINTENANCE, even 1.0 does not.
        vm.onEvent(CheckForceUpdate(AppInfo(version = "2.0.5", applicationId = "a")))
        assertTrue(vm.updateRequiredFlow.value)
        vm.onEvent(CheckForceUpdate(AppInfo(version = "2.1.0", applicationId = "a")))
        assertFalse(vm.updateRequiredFlow.value)
        vm.onEvent(CheckForceUpdate(AppInfo(version = "2.0-beta", applicationId = "a")))
        assertFalse(vm.updateRequiredFlow.value)
        backendStatus = ApplicationStatus.MAINTENANCE
        vm.statusAfterReload()
        vm.onEvent(CheckForceUpdate(AppInfo(version = "1.0", applicationId = "a")))
        assertFalse(vm.updateRequiredFlow.value)
    }

    @Test
    fun onboardingShowsForAFreeOnlineUserWhoHasNotSeenIt() = runBlocking {
        val vm = viewModel()
        // Onboarding needs all three conditions: not seen, a Free package and being online.
        // Flipping either of the first two turns it off.
        vm.updateOnboardingState()
        assertTrue(vm.uiState().value.startWithOnboardingFlow)
        onboardingSeen = true
        vm.updateOnboardingState()
        assertFalse(vm.uiState().value.startWithOnboardingFlow)
        onboardingSeen = false
        packageType.value = PackageType.Sport
        vm.updateOnboardingState()
        assertFalse(vm.uiState().value.startWithOnboardingFlow)
    }

    @Test
    fun freeContentNeedsSignInUnlessItIsATrailer() = runBlocking {
        val vm = viewModel()
        val trailer = TrailerMedia(movie(PremiumContentType.free()))
        // A trailer of free content opens the player for an anonymous user, but the full movie
        // opens the sign-in dialog instead.
        vm.onEvent(CheckSubscriptionStatusAndNavigate(trailer))
        assertEquals(OpenPlayerEffect(trailer), vm.events.first())
        vm.onEvent(CheckSubscriptionStatusAndNavigate(MovieMedia(movie(PremiumContentType.free()))))
        assertTrue(vm.dialogVisibleFlow.value)
    }

    @Test
    fun premiumContentPlaysOnlyForAPackageThatCoversIt() = runBlocking {
        val vm = viewModel()
        auth.value = AuthState.LoggedIn(User())
        val sport = MovieMedia(movie(PremiumContentType.valueFor(PackageType.Sport.code, false, false, false)))
        vm.onEvent(CheckSubscriptionStatusAndNavigate(sport))
        // A logged-in user on the Free package gets ActivationFailedEvent for Sport content; the
        // Ultimate package opens the player. Each of the two checks reloads subscriptions once.
        assertEquals(ActivationFailedEvent, vm.errorEvents.first())
        packageType.value = PackageType.Ultimate
        vm.onEvent(CheckSubscriptionStatusAndNavigate(sport))
        assertEquals(OpenPlayerEffect(sport), vm.events.first())
        assertEquals(2, reloads)
    }

    @Test
    fun theStoredLocaleReachesTheApplicationState() {
        val vm = viewModel()
        // The locale code stored in preferences flows through to appConfigFlow without a reload.
        preferences.value = ApplicationPreferences("ar", false, false)
        assertEquals("ar", vm.appConfigFlow.value.localeCode)
    }

    @Test
    fun safeModeBlocksContentThatIsNotFamilySafe() {
        val vm = viewModel()
        // Safe mode is switched on by editing the state directly. Content that is not family safe
        // then raises the safe-mode warning instead of the sign-in dialog.
        vm.safeModeState.value = vm.safeModeState.value.copy(activateSafeMode = true)
        vm.onEvent(CheckSubscriptionStatusAndNavigate(MovieMedia(movie(PremiumContentType.free(), familySafe = false))))
        assertTrue(vm.safeModeFlow.value.showSafeModeWarningDialog)
        assertFalse(vm.dialogVisibleFlow.value)
    }

    @Test
    fun aSessionToRateOpensThePromptWhoseAnswerOrDismissalGoesToThatSession() {
        val vm = viewModel()
        // Each emission is a session key and a title. Submitting records the first key with Happy,
        // and dismissing the second prompt records its key with null.
        toRate.tryEmit("session-1" to "Tigris Stories")
        assertEquals(RatingPromptState(true, "session-1" to "Tigris Stories"), vm.ratingPromptFlow.value)
        vm.onEvent(SubmitRating2(Rating.Happy))
        assertFalse(vm.ratingPromptFlow.value.showDialog)
        toRate.tryEmit("session-2" to "")
        assertTrue(vm.ratingPromptFlow.value.showDialog)
        vm.onEvent(DismissRatingDialog.INSTANCE)
        assertFalse(vm.ratingPromptFlow.value.showDialog)
        assertEquals(listOf("session-1" to Rating.Happy, "session-2" to null), ratings)
    }

    @Test
    fun aWatchedTitlesRatingSessionReachesTheControllerAndOpensThePrompt() = runBlocking {
        // Collects the server's console lines; the account step below reads a value from them.
        val console = CopyOnWriteArrayList<String>()
        val server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // Temporary home for the DataStore file that AuthTokenStore writes; it is deleted in
        // finally.
        val dir = Files.createTempDirectory("prefs").toFile()
        try {
            val tokens = AuthTokenStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
            val accounts = SearchRepository(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, tokens, Dispatchers.IO)
            val phone = "+9647700000209"
            accounts.lookupAccount(phone).getOrThrow()
            // Passes the first six characters after ": " on the last console line that mentions
            // the phone number.
            accounts.updateAccountValue(phone, console.last { it.contains(phone) }.substringAfter(": ").take(6), true).getOrThrow()
            val controller = RatingSessionStore(RatingApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" },
                app.getSharedPreferences("content_rating", Context.MODE_PRIVATE))
            // Set before viewModel() so the view model collects this controller's flow rather than
            // the fake's.
            ratingController = controller
            val vm = viewModel()
            // What the player's end of a watched title runs (PlayerActivity's "completed" listener).
            ContentRatingSessionSender(Movie(id = "m1", title = "The Long Road", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = ""), controller)()
            // Runs work posted to the main looper by the sender and the controller before the
            // prompt is read.
            shadowOf(Looper.getMainLooper()).idle()
            val prompt = vm.ratingPromptFlow.value
            assertTrue(prompt.showDialog)
            assertEquals("The Long Road", prompt.payload.second)
            // The prompt's key must be the one the controller stored under "content_to_rate".
            assertEquals(controller.sharedPreferences.getString("content_to_rate", null), prompt.payload.first)
        } finally {
            // Stopping the server, cancelling the DataStore scope and deleting the directory run
            // even when an assertion fails.
            server.stop()
            scope.cancel()
            dir.deleteRecursively()
        }
    }

    @Test
    fun activatingViaTheIspHandsOnItsRenewalPage() = runBlocking {
        val vm = viewModel()
        vm.onEvent(ActivateViaIspClicked.INSTANCE)
        // The effect carries the renewal URL from fetchActivationLink unchanged.
        assertEquals(ISPActivationEffect.OnActivateViaIsp("https://isp.example/renew/"), vm.ispEvents.first())
    }
}
