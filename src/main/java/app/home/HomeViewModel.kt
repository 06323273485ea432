/*
 * Drives the main activity's screen state by loading the remote application configuration and
 * turning it into an ApplicationState: a status, top and sub navigation menus, and version and
 * store data. It also holds separate StateFlows for ISP activation, ISP subscription, safe mode,
 * dialogs, loading and the force-update flag. onEvent turns each UI MainEvent into a state update,
 * a coroutine or an analytics event. init starts the configuration load, ISP response handling and
 * three MappedFlow collectors, so no caller has to start them. handleCheckForceUpdate reads
 * appConfigFlow, so it only reports an update after loadAppConfiguration has stored an ACTIVE
 * status.
 */
package app.home

import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.base.ViewModelBase
import app.cast.CastError
import app.data.local.AppLaunchEvent
import app.data.local.LocalAnalyticsDataSourceHelper
import app.data.local.SettingsProvider
import app.data.repository.AuthRepository
import app.data.settings.ContentRatingFlags
import app.device.InstallChecks
import app.dialog.RatingPromptState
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
import app.domain.repository.SafeModeApi
import app.domain.repository.SideLoadChecker
import app.domain.repository.SubscriptionRepository
import app.domain.repository.TokenRepository
import app.domain.repository.UserInfoApi
import app.domain.repository.UserProfileRepository
import app.domain.repository.UserRepository
import app.lifecycle.ApplicationObserver
import app.navigation2.ApplicationState
import app.navigation2.OpenPlayerEffect
import app.navigation4.TopNavigationMenuMapper
import app.navigation.BottomBarState
import app.navigation.MenuState
import app.navigation.RouteMapToSubNavigationItemMapper
import app.navigation.SubNavigationItem
import app.navigation.category.ViewAllDestination
import app.network.NetworkConnectivityManager
import app.network.VpnDetector
import app.network.status.AppRepository
import app.session.SessionTracker
import app.state.AppStateTransitions
import app.state.MediaSessionHelper
import app.strings.MetadataSource
import app.strings.StringFormatConfig
import app.tracking.EventBus
import app.navigation.graph.MenuTrackEvent
import app.util.SemanticVersion
import app1001.common.domain.model.AuthState
import app.localization.Localization2
import app1001.common.domain.model.Media
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.isp.ISPActivationEffect
import app1001.common.domain.model.isp.ISPActivationState
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.EligibilityStatus
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * dispatcher and authRepository are plain constructor parameters. They are used only while fields
 * are built: dispatcher for ioScope, and authRepository for authStateFlow.
 */
class HomeViewModel(
    dispatcher: CoroutineDispatcher,
    val applicationObserver: ApplicationObserver,
    val mediaSessionManager: MediaSessionHelper,
    val connectivityManager: NetworkConnectivityManager,
    val configRepository: ConfigRepository,
    val contentDataSource: ApplicationStatusSource,
    val remoteConfigProvider: ApplicationConfigurationSource,
    val blockVpnChecker: GeoBlockChecker,
    val userRepository: UserRepository,
    val contextProvider: ContextProvider,
    val navMenuToNavigationItemMapper: TopNavigationMenuMapper,
    val routeMapToSubNavigationItemMapper: RouteMapToSubNavigationItemMapper,
    val localeRepository: LocaleRepository,
    val stringResourceProvider: MetadataSource,
    val settingsProvider: SettingsProvider,
    val appSettingsRepository: AppSettingsRepository,
    val localAnalyticsDataSourceHelper: LocalAnalyticsDataSourceHelper,
    val deviceStateRepository: CachedConfigurationSource,
    val userProfileRepository: UserProfileRepository,
    val ispSubscriptionRepository: IspSubscriptionRepository,
    val subscriptionRepository: SubscriptionRepository,
    val userInfoApi: UserInfoApi,
    val autoLoginApi: AutoLoginApi,
    val partnerApi: PartnerApi,
    val ispClaimApi: IspEligibilityApi,
    val sideLoadChecker: SideLoadChecker,
    val safeModeApi: SafeModeApi,
    val tokenRepository: TokenRepository,
    val deviceInfo: DeviceInfo,
    sessionTracker: SessionTracker,
    val vpnDetector: VpnDetector,
    val contentRatingController: ContentRatingController,
    authRepository: AuthRepository,
    val offlineRepository: OfflineRepository,
    val ispStateRepository: IspStateRepository,
    val gracePeriodRepository: GracePeriodRepository,
    val playbackRepository: PlaybackRepository,
    val onboardingRepository: OnboardingRepository,
    val ispSubscriptionRepositoryAlt: OnboardingStatusRepository,
    val playbackProgressTracker: WatchProgressUpdater,
) : ViewModelBase<MainActivityState>() {

    // Holds the latest bookmark job started by UpdateBookmark. The previous job is cancelled
    // before a new one is launched, so a newer progress report replaces an older one that has not
    // finished.
    var timerJob: Job? = null
    var currentMedia: Media? = null

    // Backs the public state property. Writers use update { }, which retries on contention, so two
    // events changing different fields at the same moment do not drop each other's change.
    val screenState = MutableStateFlow(MainActivityState(null, "", "", false, null, null, null, false, false, false))

    // Until the repository emits, readers see AuthState.Anonymous. Checks such as the settings
    // refresh in loadAppConfiguration can therefore run as signed out at startup.
    val authStateFlow: StateFlow<AuthState> = authRepository.authState
        .catch(AuthStateErrorHandler())
        .stateIn(viewModelScope, SemanticVersion.AUTH_STATE_STARTED, AuthState.Anonymous)

    // Seeded synchronously with currentPackageType(), so updateOnboardingState has a real value
    // even before the flow first emits.
    val packageTypeState: StateFlow<PackageType> = settingsProvider.packageTypeFlow
        .stateIn(viewModelScope, SemanticVersion.PACKAGE_TYPE_STARTED, settingsProvider.currentPackageType())

    // Separate scope so bookmark updates are not tied to the view model's own jobs
    val ioScope = CoroutineScope(dispatcher + SupervisorJob())

    // Starts as NO_OP with empty menus until loadAppConfiguration replaces it. The content-rating
    // flags are read through runBlocking, so building the view model waits on the thread that
    // constructs it until ContentRatingFlags returns.
    val appConfigState = MutableStateFlow(
        ApplicationState(
            "", ApplicationStatus.NO_OP, emptyMap<String, Int>(), Localization2.DEFAULT, null,
            emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), true, true, "", "", true, SpecialPagesEntries(), false, 10L,
            runBlocking(block = ContentRatingFlags(settingsProvider)), "", ""
        )
    )
    // handleCheckForceUpdate reads applicationStatus and minRequiredVersionAndroid from this view.
    // Before the first load finishes the status is NO_OP, which keeps the update flag false.
    val appConfigFlow = appConfigState.asStateFlow()

    // Every menu event in onEvent (confirm, action or dismiss) puts the state back to this closed
    // value with an empty pair.
    val menuState = MutableStateFlow(MenuState(false, Pair("", "")))
    val menuFlow = menuState.asStateFlow()

    val bottomBarState = MutableStateFlow(BottomBarState(false, false, false))
    val bottomBarFlow = bottomBarState.asStateFlow()

    // Set only by the SetCastStateError event. It holds the last cast error and starts as
    // CastError.Idle.
    val playerControlState = MutableStateFlow<CastError>(CastError.Idle)
    val playerControlFlow = playerControlState.asStateFlow()

    // The dialog flags and externalUrl are set by the content-provider and error events and
    // cleared together by resetIspActivation.
    val ispActivationState = MutableStateFlow(ISPActivationState())
    val ispActivationFlow = ispActivationState.asStateFlow()

    // The buffer lets effects sent while nothing collects wait until a collector arrives. Because
    // receiveAsFlow is used, each effect goes to only one collector, even if several subscribe.
    val ispEventChannel = Channel<ISPActivationEffect>(Channel.BUFFERED)
    val ispEvents = ispEventChannel.receiveAsFlow()

    // Written by claimIsp, loadIspUser and the SuperCell dialog events. handleCheckForceUpdate can
    // also hide its popup.
    val ispSubscriptionState = MutableStateFlow(IspSubscriptionState())
    val ispSubscriptionFlow = ispSubscriptionState.asStateFlow()

    // Buffered like the ISP channel, and each error event is delivered to one collector only.
    val errorEventChannel = Channel<Any>(Channel.BUFFERED)
    val errorEvents = errorEventChannel.receiveAsFlow()

    // activateSafeMode gates playback in CheckSubscriptionStatusAndNavigate and decides whether
    // OnLogoutSuccess reloads the configuration.
    val safeModeState = MutableStateFlow(SafeModeActivationState())
    val safeModeFlow = safeModeState.asStateFlow()

    // Login prompt visibility. It is raised when anonymous users pick free non-trailer media, and
    // cleared before the LoginFlow effect is sent.
    val dialogVisibleState = MutableStateFlow(false)
    val dialogVisibleFlow = dialogVisibleState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    // Computed by handleCheckForceUpdate. claimIsp reads it so the ISP popup never opens while a
    // forced update is pending.
    val updateRequiredState = MutableStateFlow(false)
    val updateRequiredFlow = updateRequiredState.asStateFlow()

    // Exposed read-only through subscriptionFlow. No code here writes to it, so it keeps its
    // default Subscription() unless changed elsewhere.
    val subscriptionState = MutableStateFlow(Subscription())
    val subscriptionFlow = subscriptionState.asStateFlow()

    // Read by the activity's root content (the content-rating prompt and promo-SMS consent dialogs).
    // Nothing in this tree raises them, so both dialogs stay hidden.
    val ratingPromptState = MutableStateFlow(RatingPromptState())
    val ratingPromptFlow = ratingPromptState.asStateFlow()

    val promoSmsConsentState = MutableStateFlow(false)
    val promoSmsConsentFlow = promoSmsConsentState.asStateFlow()

    // Each step only starts work and then returns. The configuration load and the ISP handling run
    // concurrently, and neither waits for the other.
    init {
        reloadState()
        viewModelScope.launch { ispResponse(this@HomeViewModel) }
        // The last argument is MappedFlow's step: 1 (SafeModeFlowCollector, the signed-in flag's) for
        // auth, 2 for content rating, 0 (ActionCollector) for preferences.
        MappedFlow(authStateFlow.map { it.isLoggedIn }.distinctUntilChanged(), this, 1)
            .launchIn(viewModelScope)
        MappedFlow(contentRatingController.contentRatingFlow, this, 2).launchIn(viewModelScope)
        // Uses the cached device configuration, not the remote one being loaded by reloadState, so
        // the resizer URL is in place before the network load completes.
        updateImageResizerUrl()
        MappedFlow(settingsProvider.preferencesFlow, this, 0).launchIn(viewModelScope)
    }

    // On success activateSafeMode takes the requested value, and the configuration is reloaded so
    // menus and content follow the new mode. On failure it becomes the opposite of the request, so
    // enabled=true that fails leaves activateSafeMode false. Both paths clear isLoading and the
    // dialog, and copy the switch visibility from the cached configuration.
    suspend fun applySafeMode(enabled: Boolean) {
        val response = safeModeApi.setSafeMode(enabled)
        response.onSuccess {
            safeModeState.update { state ->
                state.copy(
                    isLoading = false,
                    showSafeModeDialog = false,
                    activateSafeMode = enabled,
                    showSafeModeSwitch = deviceStateRepository.currentConfiguration().enableSafeMode
                )
            }
            reloadState()
        }
        response.onFailure {
            safeModeState.update { state ->
                state.copy(
                    isLoading = false,
                    showSafeModeDialog = false,
                    activateSafeMode = !enabled,
                    showSafeModeSwitch = deviceStateRepository.currentConfiguration().enableSafeMode
                )
            }
        }
    }

    // Exchanges the ISP's autoLoginUrl for a token, then continues through loadIspUser and
    // claimIsp in that order. A failed login is only logged, so no ISP popup or error state
    // appears.
    suspend fun handleAutoLogin(ispResponse: ISPResponse) {
        val response = autoLoginApi.autoLogin(ispResponse.autoLoginUrl.toString())
        response.onSuccess { token ->
            loadIspUser(token, ispResponse)
        }
        response.onFailure { Timber.d(it) }
    }

    // Onboarding shows only when all three checks pass. For example, a free package, a Connected
    // status and an unseen flow give true, while being offline alone gives false.
    suspend fun updateOnboardingState() {
        val isFree = packageTypeState.value.isFree
        val isOnline = connectivityManager.currentStatus() is AppRepository.Connected
        val isFlowSeen = ispSubscriptionRepositoryAlt.userOnboardingFlowSeen()
        val showOnboarding = isFree && isOnline && !isFlowSeen
        // Recomputed on each call, so a later call hides onboarding once the flow is marked seen
        // or the device goes offline.
        screenState.update { MainActivityState.`copy$default`(it, null, null, null, false, null, null, false, false, showOnboarding, 511) }
    }

    // On success the new activateSafeMode comes from the check's result, not from enabled. enabled
    // is used only on failure, where activateSafeMode becomes its negation and the switch is
    // hidden.
    suspend fun refreshSafeMode(enabled: Boolean) {
        val response = sideLoadChecker.check()
        response.onSuccess { result ->
            safeModeState.update { state ->
                state.copy(
                    showSafeModeDialog = false,
                    activateSafeMode = result,
                    showSafeModeSwitch = deviceStateRepository.currentConfiguration().enableSafeMode
                )
            }
            // The configuration is reloaded only when the check turns safe mode on.
            if (result) reloadState()
        }
        response.onFailure {
            safeModeState.update { state ->
                state.copy(
                    isLoading = false,
                    showSafeModeDialog = false,
                    activateSafeMode = !enabled,
                    showSafeModeSwitch = false
                )
            }
        }
    }

    // Builds the whole ApplicationState in one pass. The offline and VPN exits return after their
    // own transition and leave menus and URLs from any earlier load in place.
    suspend fun loadAppConfiguration() {
        if (connectivityManager.currentStatus() == AppRepository.Offline) {
            updateAppState(AppStateTransitions.offline)
            return
        }
        // Set before the network calls so the UI can show loading while both requests run one
        // after the other.
        updateAppState(AppStateTransitions.loading)

        val applicationStatus = contentDataSource.getApplicationStatus()
        val config = remoteConfigProvider.getApplicationConfiguration()

        // The VPN check runs only when the remote configuration asks for it. Returning here means
        // the geo-block and install checks are skipped, so the status stays at whatever the
        // vpnBlocked transition sets.
        if (config.blockVpnConnections && vpnDetector.isVpnActive()) {
            updateAppState(AppStateTransitions.vpnBlocked)
            return
        }

        val isBlocked = blockVpnChecker.isGeoBlocked()
        // The install-source check runs only when enabled remotely and the device is not exempt.
        // For example, enabled, not exempt and installed by an unknown installer gives
        // isSideLoaded true.
        val isSideLoaded = if (config.sideLoadCheckEnabled) {
            val context = contextProvider.context
            !InstallChecks.isExemptFromInstallerCheck(context) && !isInstalledFromStore(context)
        } else {
            false
        }

        val topNavigationRoutes = config.topNavigationRoutes
        // A maintenance status reported by the backend wins over the local checks
        val status = when {
            // Connectivity is checked again because it may have dropped during the two requests
            // above.
            connectivityManager.currentStatus() == AppRepository.Offline -> ApplicationStatus.OFFLINE
            // The first matching case wins. For example, a backend MAINTENANCE on a geo-blocked
            // device gives MAINTENANCE, and empty top routes on a sideloaded install give ERROR.
            applicationStatus == ApplicationStatus.MAINTENANCE -> ApplicationStatus.MAINTENANCE
            isBlocked -> ApplicationStatus.GEOBLOCKED
            // A configuration with no top navigation routes is treated as an error even when the
            // backend reports an active status.
            topNavigationRoutes.isEmpty() -> ApplicationStatus.ERROR
            isSideLoaded -> ApplicationStatus.SIDELOADED
            else -> applicationStatus
        }

        // Items whose mapped route is empty are dropped. startMenu is the valid item whose page id
        // matches startingPageId, else the first valid item, and null when none are valid.
        val menuItems = topNavigationRoutes.map { navMenuToNavigationItemMapper.map(it) }
        val validMenus = menuItems.filter { it.route.isNotEmpty() }
        val startMenu = validMenus.find { it.page.id == config.startingPageId } ?: validMenus.firstOrNull()

        // Only six route and template pairs get a destination pattern. Any other pair gets "" and
        // is filtered out below, so a "movie" route carrying a SHOW_DETAIL template is dropped.
        val subRoutes = config.subNavigationRoutes.map { route ->
            val redirectUrl = when {
                route.route == "movie" && route.page.template == Page.Template.MOVIE_DETAIL -> "movie/{assetId}?autoPlay={autoPlay}"
                route.route == "show" && route.page.template == Page.Template.SHOW_DETAIL -> "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}"
                route.route == "program" && route.page.template == Page.Template.PROGRAM_DETAIL -> "program/{channelId}?program={programId}&startTime={start}&endTime={end}"
                route.route == "category" && route.page.template == Page.Template.CATEGORY -> "category/{categoryId}?type={categoryType}&title={categoryTitle}"
                route.route == "view-all" && route.page.template == Page.Template.VIEW_ALL -> ViewAllDestination.route
                route.route == "player" && route.page.template == Page.Template.PLAYER -> "player"
                else -> ""
            }
            SubNavigationItem(route.title, redirectUrl, route.page)
        }.filter { it.route.isNotEmpty() }

        val searchEnabled = config.searchEnabled
        val recommendationsEnabled = config.recommendationsEnabled
        val minRequiredVersionAndroid = config.minRequiredVersionAndroid
        val storeUrlAndroid = config.storeUrlAndroid
        val sideLoadDialogDismissible = config.sideLoadDialogDismissible
        val blockVpnConnections = config.blockVpnConnections
        val vpnErrorBarDisableAfter = config.vpnErrorBarDisableAfter
        val minRequiredVersionAndroidTV = config.minRequiredVersionAndroidTV
        val storeUrlAndroidTV = config.storeUrlAndroidTV

        (stringResourceProvider as StringFormatConfig).overrides = config.localization.strings

        // Settings are refreshed only for signed-in users. At startup authStateFlow may still hold
        // Anonymous, in which case the refresh is skipped for this load.
        if (authStateFlow.value.isLoggedIn) {
            appSettingsRepository.refresh()
        }

        // The status and all derived values are applied in one updateAndGet, so observers never
        // see a status paired with menus from a different load.
        updateAppState(
            ApplicationStateUpdater(
                status, config, startMenu, subRoutes, validMenus, searchEnabled, recommendationsEnabled,
                minRequiredVersionAndroid, storeUrlAndroid, sideLoadDialogDismissible, blockVpnConnections,
                vpnErrorBarDisableAfter, minRequiredVersionAndroidTV, storeUrlAndroidTV
            )
        )
    }

    // Asks the package manager for the installing package, using getInstallSourceInfo on API 30
    // and later and the older call below that. Any exception counts as an unknown installer, so
    // the method then returns false. It returns true only for the two package names compared at
    // the end.
    private fun isInstalledFromStore(context: Context): Boolean {
        val installerPackage = try {
            if (Build.VERSION.SDK_INT >= 30) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (_: Throwable) {
            null
        }
        return installerPackage == "com.android.vending" || installerPackage == "com.huawei.appmarket"
    }

    // Exposes screenState itself, typed as a read-only StateFlow.
    override val state: StateFlow<MainActivityState>
        get() = screenState

    // Maps the eligibility answer to the popup state. ELIGIBLE records the package type and sends
    // a tracking event, NOT_ELIGIBLE records the redirection URL, and any other status hides the
    // popup and marks the state "CLAIMED". A failed request hides the popup and sets error.
    suspend fun claimIsp(username: String, ispName: String) {
        val response = ispClaimApi.checkEligibility(username, ispName)
        response.onSuccess {
            when (it.status) {
                EligibilityStatus.ELIGIBLE -> {
                    val packageTypeName = it.packageType
                    // showPopup is the inverse of updateRequiredFlow. An eligible answer that
                    // arrives while a forced update is pending therefore stores the result without
                    // showing it.
                    ispSubscriptionState.update { state ->
                        state.copy(
                            showPopup = !updateRequiredFlow.value,
                            isEligibleIspPremium = true,
                            error = false,
                            ispStatus = "ELIGIBLE",
                            packageType = packageTypeName
                        )
                    }
                    EventBus.trackers.sendEvent("supercell_claim_now")
                }

                EligibilityStatus.NOT_ELIGIBLE -> {
                    // A missing redirection URL is stored as "", so the state never holds null
                    // here.
                    val url = it.redirectionUrl ?: ""
                    ispSubscriptionState.update { state ->
                        state.copy(
                            showPopup = !updateRequiredFlow.value,
                            isEligibleIspPremium = false,
                            error = false,
                            ispStatus = "NOT_ELIGIBLE",
                            redirectionUrl = url
                        )
                    }
                }

                else -> {
                    ispSubscriptionState.update { state ->
                        state.copy(showPopup = false, isEligibleIspPremium = false, error = false, ispStatus = "CLAIMED")
                    }
                }
            }
        }
        response.onFailure {
            ispSubscriptionState.update { it.copy(showPopup = false, error = true) }
        }
    }

    // If the user info has no ISP username, the success block returns early: no claim is made and
    // the state is left as it was. claimIsp finishes before username and name are written, so
    // observers see the eligibility result first.
    suspend fun loadIspUser(token: String, ispResponse: ISPResponse) {
        val response = userInfoApi.getUserInfo(ispResponse.getUserInfoUrl.toString(), token)
        response.onSuccess {
            val username = it.ispData?.username ?: return@onSuccess
            claimIsp(username, ispResponse.name.toString())
            ispSubscriptionState.update { state ->
                state.copy(username = username, name = ispResponse.name.toString())
            }
        }
        response.onFailure {
            // On failure the whole state is replaced with a fresh one. Any username, eligibility
            // or package type from earlier calls is lost.
            ispSubscriptionState.update { IspSubscriptionState(showPopup = false, error = true) }
        }
    }

    // Only the dialog flags (isTodError shows the restricted-content dialog) and the external URL
    // are cleared. Other activation fields are kept.
    fun resetIspActivation() {
        ispActivationState.update {
            it.copy(
                showOsnDialog = false,
                showTodDialog = false,
                showErrorDialog = false,
                showTodContentDialog = false,
                isTodError = false,
                externalUrl = null
            )
        }
    }

    // Runs on the caller's thread and never suspends. Any network or repository work is started in
    // viewModelScope, in launchWithLoading or, for bookmarks, in ioScope.
    fun onEvent(event: MainEvent) {
        when (event) {
            is UpdateBookmark -> {
                timerJob?.cancel()
                // Runs in ioScope, so the update is not cancelled with viewModelScope. It is
                // cancelled only by the next UpdateBookmark.
                timerJob = ioScope.launch { PlaybackProgressUpdate(event.progress, event.duration, this@HomeViewModel)() }
            }

            is CheckSubscriptionStatusAndNavigate -> {
                val targetMedia = event.media
                val contentType = targetMedia.asset.premiumContentType
                // Checks run in order. Safe mode with non-family-safe media shows the warning even
                // for free content. Free content for anonymous users plays only trailers, and
                // anything else opens the login dialog. Free content for signed-in users checks
                // media access, and paid content checks the subscription.
                if (safeModeFlow.value.activateSafeMode && !targetMedia.asset.isFamilySafe) {
                    safeModeState.update { it.copy(showSafeModeWarningDialog = true) }
                } else if (contentType.isFree() && !authStateFlow.value.isLoggedIn) {
                    if (targetMedia is TrailerMedia) {
                        sendEffect(OpenPlayerEffect(targetMedia))
                    } else {
                        Timber.e("Incorrect flow reached for free content", Exception("incorrect_flow"))
                        dialogVisibleState.update { true }
                    }
                } else if (contentType.isFree() && authStateFlow.value.isLoggedIn) {
                    // Both signed-in branches run through launchWithLoading, so these checks are
                    // launched from onEvent without blocking it.
                    launchWithLoading { mediaAccess(targetMedia) }
                } else {
                    launchWithLoading { activeSubscription(contentType, targetMedia) }
                }
            }

            is SetCastStateError -> playerControlState.update { event.state }
            is RefreshSubscription -> subscriptionRefresh()
            is ToggleLoginDialog -> dialogVisibleState.update { event.show }
            is DismissISPDialog -> resetIspActivation()
            is ActivateOsnClicked -> {
                launchWithLoading { ActivateOsnFlow(this@HomeViewModel)() }
                // The tracker is sent as soon as the activation is launched, not after it
                // completes.
                EventBus.trackers.trackEvent(PartnerAccessTracker(this))
            }

            is ActivateTodClicked -> {
                launchWithLoading { TodActivationUpdate(this@HomeViewModel)() }
                EventBus.trackers.trackEvent(SportAccessTracker(this))
            }

            is DismissOSNDialog -> {
                resetIspActivation()
                // Both dismiss events clear every ISP dialog flag and the external URL through
                // resetIspActivation. The TOD dismissal also sends an extra cancel event.
                EventBus.trackers.trackEvent(sportAccessTracking(this, 1))
            }

            is DismissTODDialog -> {
                resetIspActivation()
                EventBus.trackers.sendEvent("tod_sport_access_cancel")
                EventBus.trackers.trackEvent(sportAccessTracking(this, 2))
            }

            is LogAppLaunch -> {
                appLaunchLog()
                EventBus.trackers.trackEvent(AppLaunchTracker(this))
            }

            is CheckForceUpdate -> handleCheckForceUpdate(event.appInfo)
            is HandleContentProviderClick -> {
                val meta = event.contentProviderMetadata
                // Only OSN and TOD providers open a dialog, each carrying the provider's external
                // URL. Any other provider type is ignored.
                when (meta.contentProviderType) {
                    ContentProviderType.OSN -> ispActivationState.update {
                        it.copy(showOsnDialog = true, externalUrl = meta.externalUrl)
                    }
                    ContentProviderType.TOD -> ispActivationState.update {
                        it.copy(showTodDialog = true, externalUrl = meta.externalUrl)
                    }
                    else -> { }
                }
            }

            is OnConfirmProceedToLoginDialog -> {
                // The login dialog is hidden before the LoginFlow effect is sent, so it is already
                // gone when navigation happens.
                dialogVisibleState.update { false }
                sendEffect(LoginFlow.INSTANCE)
            }

            is ShowIspErrorDialog -> ispActivationState.update { it.copy(showErrorDialog = true) }
            is LoadUserProfile -> launchWithLoading { deviceInfo(this@HomeViewModel) }
            is LogFamilyModeActivation -> EventBus.trackers.sendEvent("turn_on_familymode")
            is LogSuperCellExitDialog -> {
                // The exit event depends on the eligibility that claimIsp last stored.
                if (ispSubscriptionState.value.isEligibleIspPremium) {
                    EventBus.trackers.sendEvent("supercell_exit_claim")
                } else {
                    EventBus.trackers.sendEvent("supercell_exit_go_to_supercell_app")
                }
            }

            is LogSuperCellGoToApp -> EventBus.trackers.sendEvent("supercell_go_to_supercell_app")
            is ClaimIspSubscription -> viewModelScope.launch { ClaimIspSubscriptionJob(this@HomeViewModel)() }
            is OnDismissSuperCellDialogClicked -> ispSubscriptionState.update { it.copy(showPopup = false, error = false) }
            is OnSuperCellRemindMeLaterDialog -> viewModelScope.launch { RemindLaterAction(this@HomeViewModel)() }
            is OnExitFamilyModeDialog -> {
                viewModelScope.launch { SafeModeDeactivation(this@HomeViewModel)() }
                EventBus.trackers.sendEvent("exit_familymode_popup")
            }

            is OnEnableSafeModeSwitch -> viewModelScope.launch { familyModeSwitch(this@HomeViewModel) }
            // The menu is closed right away; the jobs the menu actions started are not in this tree.
            is MenuConfirmed -> menuState.update { it.copy(false, Pair("", "")) }
            is MenuActionClicked -> menuState.update { it.copy(false, Pair("", "")) }
            is MenuDismissed -> menuState.update { it.copy(false, Pair("", "")) }
            is OnCloseTodPopup -> {
                // The TOD dialog closes first. Tracking happens only if the content dialog is
                // showing: a loading exit when progressFlow is true, otherwise a sport-access
                // event.
                ispActivationState.update { it.copy(showTodDialog = false) }
                if (ispActivationState.value.showTodContentDialog) {
                    if (progressFlow().value) {
                        EventBus.trackers.sendEvent("tod_sport_loading_exit")
                    } else {
                        EventBus.trackers.trackEvent(sportAccessTracking(this, 0))
                    }
                }
            }

            is ReloadConfiguration -> reloadState()
            is ToggleSafeModeWarningDialog -> safeModeState.update { it.copy(showSafeModeWarningDialog = false) }
            is OnLogoutSuccess -> {
                // A reload after logout happens only when safe mode is active, so the
                // configuration is refetched for the signed-out state.
                if (safeModeFlow.value.activateSafeMode) {
                    reloadState()
                }
            }

            is LogMenuClickedEvent -> EventBus.trackers.trackEvent(MenuTrackEvent(event.item, 28))
            is SetLoading -> loadingState.update { event.isLoading }
            is FetchSubscription -> viewModelScope.launch { activeSubscription(this@HomeViewModel) }
            is OnCloseGracePeriodBottomSheet -> {
                // Uses the grace-period status currently held in uiState() when deciding the alert
                // update.
                val gracePeriodStatus = uiState().value.gracePeriodStatus
                gracePeriodAlertUpdate(gracePeriodStatus)
            }

            is LogSearchStarted -> EventBus.trackers.sendEvent("search_started")
            // The task that opened the LaLiga item is not in this tree; the click is still tracked.
            is StartWatchingLiga -> EventBus.trackers.sendEvent("start_watching_liga_clicked")
            is OnLaligaPromotionEvent -> {
                screenState.update { MainActivityState.`copy$default`(it, null, null, null, false, null, null, false, false, false, 895) }
                // Both branches update the screen state first. isClose true sends the popup-closed
                // event, and false sends the decline event.
                if (!event.isClose) {
                    EventBus.trackers.sendEvent("decline_liga_clicked")
                } else {
                    EventBus.trackers.sendEvent("la liga_popup_closed_phase 3")
                }
            }

            is OnOnboardingCompleted -> {
                // onboardingShown runs before the screen state update.
                onboardingShown()
                screenState.update { MainActivityState.`copy$default`(it, null, null, null, false, null, null, false, false, false, 511) }
            }

            is OnSplashScreenCompleted -> refreshAccess()
            // The prompt closes once the answer (or the dismissal) is handed on.
            is SubmitRating2 -> viewModelScope.launch {
                SubmitRating(event, this@HomeViewModel)()
                ratingPromptState.value = RatingPromptState()
            }
            is DismissRatingDialog -> viewModelScope.launch {
                ClearSubscriptionState(this@HomeViewModel)()
                ratingPromptState.value = RatingPromptState()
            }
            is OnStartWatchingConsentedContent -> viewModelScope.launch { showMedia(this@HomeViewModel, event.consentCode) }
            is OnCloseConsentBottomSheet -> screenState.update { it.copy(showConsentUserDialog = false) }
            is ActivateViaIspClicked -> viewModelScope.launch { IspActivation(this@HomeViewModel)() }
        }
    }

    // The flag is true only when the loaded status is ACTIVE and the required version is newer
    // than the installed one. For example, a minimum of 2.5.0 against an installed 2.4.9 compares
    // greater than zero and gives true. A version that fails to parse, or a status other than
    // ACTIVE, gives false.
    private fun handleCheckForceUpdate(appInfo: AppInfo) {
        updateRequiredState.update {
            try {
                appConfigFlow.value.applicationStatus == ApplicationStatus.ACTIVE &&
                    SemanticVersion.parse(appConfigFlow.value.minRequiredVersionAndroid)
                        .compareTo(SemanticVersion.parse(appInfo.version)) > 0
            } catch (e: Exception) {
                false
            }
        }
        // The start's ISP claim may be answered before this check: a pending update hides its popup then.
        if (updateRequiredFlow.value) ispSubscriptionState.update { it.copy(showPopup = false) }
    }

    // Fire-and-forget, and each call starts its own load. If two loads overlap, the one that
    // finishes last writes its result last.
    fun reloadState() {
        viewModelScope.launch { loadAppConfiguration() }
    }

    // Applies a transition such as AppStateTransitions.offline atomically and returns the
    // resulting state.
    fun updateAppState(transform: (ApplicationState) -> ApplicationState): ApplicationState =
        appConfigState.updateAndGet(transform)

    // Reads imageResizerServiceUrl from the cached device configuration at call time. It is called
    // once from init, so a later change to that configuration is not picked up here.
    fun updateImageResizerUrl() {
        screenState.update {
            MainActivityState.`copy$default`(
                it, null, null, deviceStateRepository.currentConfiguration().imageResizerServiceUrl, false, null, null,
                false, false, false, 1019
            )
        }
    }
}
