/*
 * Creates one object per get call, chosen by a group and index fixed at construction. Group 0
 * yields the factory objects that ClassMapProvider caches at indices 0 to 7. Any other group
 * yields one of 20 view models, indices 0 to 19, in the same order as the class-name keys in
 * ClassMapProvider.getViewModelKeys. View-model cases draw dependencies from the shared
 * AppSingletonComponent and wrap repositories in new use-case or adapter objects each time.
 * Caching, where wanted, comes from a wrapper, as ClassMapProvider's SingleCheck does for group 0.
 */
package app.di;

import app.repository.AccountRepository;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app1001.common.domain.model.device.AppInfo;
import app1001.common.domain.model.device.DeviceInfo;

import app.auth.AuthTokenStore;
import app.data.local.LocalAnalyticsDataSourceHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.hilt.internal.GeneratedComponent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.home.HomeViewModel;
import app.splash.SplashViewModel;
import app.onboarding.OnBoardingViewModel;
import otp.verification.OtpViewModel;
import player.PlayerViewModel;
import app.domain.DefaultLocaleRepository;
import app.navigation.RouteMapToSubNavigationItemMapper;
import app.navigation4.TopNavigationMenuMapper;
import app.createpassword.CreatePasswordViewModel;
import app.download.viewmodel.DownloadsViewModel;
import app.programlist.ProgramListViewModel;
import app.resetpassword.ResetPasswordViewModel;
import app.settings2.SettingsViewModel;
import app.subscription.SubscriptionViewModel;
import subscription.ui.ManageSubscriptionViewModel;
import app.state.MediaSessionHelper;
import app.lifecycle.ApplicationObserver;

import app.cms.repository.CmsRepository;

import com.brightcove.player.edge.Catalog;

import app.network.NetworkConnectivityManager;
import app.network.VpnDetector;

import app.content.AccountAdapter;
import app.content.AccountFetchUseCase;
import app.content.AccountFetchUseCase2;
import app.content.AccountFlagUseCase;
import app.content.AccountGuard;
import app.content.AccountHolder;
import app.content.AccountInfoUseCase;
import app.content.AccountLookup;
import app.content.AccountLookupUseCase;
import app.content.AccountLookupUseCase2;
import app.content.AccountRefreshUseCase;
import app.content.AccountSessionLookup;
import app.content.AccountStateUseCase;
import app.content.AccountUpdateUseCase;
import app.content.AccountUseCase;
import app.content.AssetEventHandler;
import app.remote.MiddlewareApiClient;
import app.content.BillingDataSource;
import app.content.CmsContentUseCase;
import app.content.ContentAvailabilityUseCase;
import app.content.ContentDetailAdapter;
import app.content.ContentFeedAdapter;
import app.content.ContentItemAdapter;
import app.content.ContentListAdapter;
import app.content.ContentLookupUseCase2;
import app.content.ContentPlaybackAdapter;
import app.content.ContentStatusAdapter;
import app.content.ContentUseCase2;
import app.content.GracePeriodRepositoryImpl;
import app.content.MediaSessionHandler;
import app.content.MovieDetailsUseCase;
import app.content.PlaybackProgressTracker;
import app.content.ProfileUseCases;
import app.content.SeasonFlowProvider;
import app.content.ShowFlowProvider;
import app.content.SubscriptionDataSource;
import app.content.SubscriptionStatusUseCase;

import app.device.ContextResources;

import app.download.AssetCache;


import app.library.AssetLibraryRepository;
import app.library.ContentRepository;
import app.library.MiddlewareSubscriptionRepository;

import app.session.MediaSessionController;

import app.content.ContentUseCase;
import app.content.ContentRatingController;

import app.settings.AppConfigRepository;
import app.settings.PreferencesRepository;

import app.strings.MetadataSource;
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordViewModel;
import app.login.PasswordLoginViewModel;
import app.login.PhoneLoginViewModel;
import search.SearchViewModel;
import app.voucher.VoucherViewModel;

public final class ProviderSwitch implements Provider {
    /**
     * Selects the family: 0 builds the factory objects, and every other value, such as 1 or -1,
     * builds view models.
     */
    public final int group;
    /**
     * Shared singleton graph from which view-model cases pull repositories, providers and the
     * application context.
     */
    public final AppSingletonComponent component;
    /**
     * The component that created this switch. For group 0 it is a ClassMapProvider; view-model
     * cases 0 and 11 cast it to ViewModelScopeComponent to read its SavedStateHandle.
     */
    public final GeneratedComponent parent;
    /**
     * Case number within the group: 0 to 7 for group 0 and 0 to 19 otherwise; any other value ends
     * in AssertionError.
     */
    public final int index;

    public ProviderSwitch(AppSingletonComponent component, GeneratedComponent parent, int index, int group) {
        this.group = group;
        this.component = component;
        this.parent = parent;
        this.index = index;
    }

    // Group 0 builds the factories, every other group builds view models.
    @Override
    public final Object get() {
        // Nothing is cached here: two get calls on one switch construct two distinct objects,
        // unless a wrapper such as SingleCheck keeps the first.
        int group = this.group;
        int index = this.index;
        switch (group) {
            case 0:
                {
                    Object instance;
                    switch (index) {
                        case 0:
                            // Each factory receives this switch itself and so keeps a route to its
                            // component and parent.
                            instance = new InstanceProviderA(this);
                            break;
                        case 1:
                            instance = new InstanceProviderB(this);
                            break;
                        case 2:
                            instance = new InstanceProviderC(this);
                            break;
                        case 3:
                            instance = new InstanceProviderD(this);
                            break;
                        case 4:
                            instance = new InstanceProviderE(this);
                            break;
                        case 5:
                            instance = new InstanceProviderF(this);
                            break;
                        case 6:
                            // Index 6 is built as a ProviderLambda instead of its own class, with
                            // this switch and the constant 25 passed through as given.
                            instance = new ProviderLambda(this, 25);
                            break;
                        case 7:
                            instance = new InstanceProviderG(this);
                            break;
                        default:
                            // Group 0 knows only indices 0 to 7; index 8, for example, throws an
                            // AssertionError carrying 8.
                            throw new AssertionError(index);
                    }
                    return instance;
                }
            default:
                {
                    GeneratedComponent parent = this.parent;
                    AppSingletonComponent component = this.component;
                    // Every view-model case assigns this before its break, and the result is
                    // returned as a plain Object.
                    ViewModel viewModel;
                    switch (index) {
                        case 0:
                            {
                                // The same dispatcher is read in cases 0, 3, 5 and 11, and each
                                // time it goes through Preconditions.checkNotNullFromProvides before use.
                                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                Preconditions.checkNotNullFromProvides(dispatcher);
                                // This cast assumes the parent is a ViewModelScopeComponent; a
                                // ClassMapProvider parent would throw ClassCastException here.
                                SavedStateHandle savedStateHandle = ((ViewModelScopeComponent) parent).savedStateHandle;
                                // The AccountHolder comes from a static creator on
                                // AppSingletonComponent rather than from a provider field.
                                AccountHolder accountHolder = AppSingletonComponent.createAccountHolder(component);
                                AssetLibraryRepository assetLibraryRepository = component.assetLibraryRepository();
                                // A new ContentPlaybackAdapter wraps the library repository on
                                // each call; case 11 builds another one the same way.
                                ContentPlaybackAdapter contentPlaybackAdapter = new ContentPlaybackAdapter(assetLibraryRepository);
                                viewModel = new catalog.AssetViewModel(dispatcher, savedStateHandle, accountHolder, contentPlaybackAdapter);
                                break;
                            }
                        case 1:
                            {
                                // The account repository provider is read twice, once per use
                                // case. Whether both reads give the same repository is decided by
                                // that provider, not here.
                                AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountSessionLookup accountSessionLookup = new AccountSessionLookup(accountRepository);
                                AccountRepository accountRepository2 = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountInfoUseCase accountInfoUseCase = new AccountInfoUseCase(accountRepository2);
                                viewModel = new CreatePasswordViewModel(accountSessionLookup, accountInfoUseCase);
                                break;
                            }
                        case 2:
                            {
                                // Four AssetEventHandlers are made, each over its own assetCache()
                                // call, and passed to DownloadsViewModel in creation order.
                                AssetCache assetCache = component.assetCache();
                                AssetEventHandler assetEventHandler = new AssetEventHandler(assetCache);
                                AssetCache assetCache2 = component.assetCache();
                                AssetEventHandler assetEventHandler2 = new AssetEventHandler(assetCache2);
                                AssetCache assetCache3 = component.assetCache();
                                AssetEventHandler assetEventHandler3 = new AssetEventHandler(assetCache3);
                                AssetCache assetCache4 = component.assetCache();
                                AssetEventHandler assetEventHandler4 = new AssetEventHandler(assetCache4);
                                viewModel = new DownloadsViewModel(assetEventHandler, assetEventHandler2, assetEventHandler3, assetEventHandler4);
                                break;
                            }
                        case 3:
                            {
                                // This case assembles 39 constructor arguments for HomeViewModel. Each
                                // dependency is fetched or built in the order it is passed.
                                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                Preconditions.checkNotNullFromProvides(dispatcher);
                                // Provider results are typed Object and cast at this point, so a
                                // provider returning another type fails with ClassCastException
                                // here rather than inside the view model.
                                ApplicationObserver applicationObserver = (ApplicationObserver) component.applicationObserverProvider.get();
                                MediaSessionHelper mediaSessionHelper = component.mediaSessionHelper();
                                NetworkConnectivityManager networkStateProvider = (NetworkConnectivityManager) component.networkStateProviderProvider.get();
                                // The ISP of the connection (HomeViewModel's configRepository) comes from the middleware client.
                                MiddlewareApiClient ispSource = component.middlewareApiClientProvider.get();
                                // Two separate CmsContentUseCase objects become the sixth and
                                // seventh arguments; a third, built further down, is the
                                // eighteenth.
                                CmsRepository cmsRepository = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase = new CmsContentUseCase(cmsRepository);
                                CmsRepository cmsRepository2 = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase2 = new CmsContentUseCase(cmsRepository2);
                                ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
                                ContentAvailabilityUseCase contentAvailabilityUseCase = new ContentAvailabilityUseCase(contentRepository);
                                ContentRepository contentRepository2 = (ContentRepository) component.contentRepositoryProvider.get();
                                ContentUseCase playbackContentUseCase = new ContentUseCase(contentRepository2);
                                // The application context module's context is null-checked before
                                // ContextResources wraps it.
                                Context context = component.applicationContextModule.provideContext();
                                Preconditions.checkNotNullFromProvides(context);
                                ContextResources contextResources = new ContextResources(context);
                                // Both navigation mappers take no dependencies and are new for
                                // every view model built.
                                TopNavigationMenuMapper topNavigationMenuMapper = new TopNavigationMenuMapper();
                                RouteMapToSubNavigationItemMapper routeMapToSubNavigationItemMapper = new RouteMapToSubNavigationItemMapper();
                                // The locale repository wraps one profileRepository() result,
                                // while the fifteenth argument takes a second call's result.
                                DefaultLocaleRepository localeRepository = new DefaultLocaleRepository(component.profileRepository());
                                MetadataSource metadataSource = (MetadataSource) component.metadataSourceProvider.get();
                                PreferencesRepository profileRepository = component.profileRepository();
                                MiddlewareSubscriptionRepository middlewareRepository = component.middlewareSubscriptionRepository();
                                SubscriptionDataSource subscriptionDataSource = new SubscriptionDataSource(middlewareRepository);
                                // The value from appLaunchLoggerProvider is cast to
                                // LocalAnalyticsDataSourceHelper and passed as the seventeenth
                                // argument.
                                LocalAnalyticsDataSourceHelper billingRepository = (LocalAnalyticsDataSourceHelper) component.appLaunchLoggerProvider.get();
                                CmsRepository cmsRepository3 = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase3 = new CmsContentUseCase(cmsRepository3);
                                AccountFetchUseCase2 accountFetchUseCase2 = AppSingletonComponent.createAccountFetchUseCase2(component);
                                // From here middlewareSubscriptionRepository() is called once per
                                // wrapper, so each billing, profile and subscription-status object
                                // gets its own call result.
                                MiddlewareSubscriptionRepository middlewareRepository2 = component.middlewareSubscriptionRepository();
                                BillingDataSource billingDataSource = new BillingDataSource(middlewareRepository2);
                                MiddlewareSubscriptionRepository middlewareRepository3 = component.middlewareSubscriptionRepository();
                                ProfileUseCases profileUseCases = new ProfileUseCases(middlewareRepository3);
                                MiddlewareSubscriptionRepository middlewareRepository4 = component.middlewareSubscriptionRepository();
                                SubscriptionStatusUseCase subscriptionStatusUseCase = new SubscriptionStatusUseCase(middlewareRepository4);
                                MiddlewareSubscriptionRepository middlewareRepository5 = component.middlewareSubscriptionRepository();
                                SubscriptionStatusUseCase subscriptionStatusUseCase2 = new SubscriptionStatusUseCase(middlewareRepository5);
                                MiddlewareSubscriptionRepository middlewareRepository6 = component.middlewareSubscriptionRepository();
                                SubscriptionStatusUseCase subscriptionStatusUseCase3 = new SubscriptionStatusUseCase(middlewareRepository6);
                                MiddlewareSubscriptionRepository middlewareRepository7 = component.middlewareSubscriptionRepository();
                                BillingDataSource billingDataSource2 = new BillingDataSource(middlewareRepository7);
                                // Likewise each account use case and adapter gets its own
                                // accountRepositoryProvider read.
                                AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountRefreshUseCase accountRefreshUseCase = new AccountRefreshUseCase(accountRepository);
                                AccountRepository accountRepository2 = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountFlagUseCase accountFlagUseCase = new AccountFlagUseCase(accountRepository2);
                                AccountRepository accountRepository3 = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountAdapter accountAdapter = new AccountAdapter(accountRepository3);
                                DeviceInfo deviceInfo = (DeviceInfo) component.deviceInfoProvider.get();
                                Object mediaSessionControllerCompanion = MediaSessionController.Companion;
                                MediaSessionHelper mediaSessionHelper2 = component.mediaSessionHelper();
                                // The media session helper is fetched three times in this case:
                                // directly as the third argument, inside this controller, and
                                // inside the handler below.
                                MediaSessionController mediaSessionController = new MediaSessionController(mediaSessionHelper2);
                                VpnDetector vpnStateProvider = (VpnDetector) component.vpnStateProviderProvider.get();
                                ContentRatingController playbackRepository = (ContentRatingController) component.playbackRepositoryProvider.get();
                                AccountHolder accountHolder = AppSingletonComponent.createAccountHolder(component);
                                MiddlewareSubscriptionRepository middlewareRepository8 = component.middlewareSubscriptionRepository();
                                SubscriptionDataSource subscriptionDataSource2 = new SubscriptionDataSource(middlewareRepository8);
                                MiddlewareSubscriptionRepository middlewareRepository9 = component.middlewareSubscriptionRepository();
                                AccountGuard accountGuard = new AccountGuard(middlewareRepository9);
                                AccountRepository accountRepository4 = (AccountRepository) component.accountRepositoryProvider.get();
                                GracePeriodRepositoryImpl gracePeriodRepository = new GracePeriodRepositoryImpl(accountRepository4);
                                MediaSessionHelper mediaSessionHelper3 = component.mediaSessionHelper();
                                MediaSessionHandler mediaSessionHandler = new MediaSessionHandler(mediaSessionHelper3);
                                ContentRepository contentRepository3 = (ContentRepository) component.contentRepositoryProvider.get();
                                ContentUseCase2 contentUseCase2 = new ContentUseCase2(contentRepository3);
                                AccountRepository accountRepository5 = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountUseCase accountUseCase = new AccountUseCase(accountRepository5);
                                // Argument order must match HomeViewModel's constructor. Several
                                // arguments share a type: three CmsContentUseCase, three
                                // SubscriptionStatusUseCase, two BillingDataSource and two
                                // SubscriptionDataSource. Swapping two of these still compiles but
                                // hands the view model a different object. The last argument is a
                                // PlaybackProgressTracker over the asset library repository,
                                // unlike case 5's tracker over an AccountRepository.
                                viewModel = new HomeViewModel(dispatcher, applicationObserver, mediaSessionHelper, networkStateProvider,
                                        ispSource, cmsContentUseCase, cmsContentUseCase2, contentAvailabilityUseCase,
                                        playbackContentUseCase, contextResources, topNavigationMenuMapper, routeMapToSubNavigationItemMapper,
                                        localeRepository, metadataSource, profileRepository, subscriptionDataSource,
                                        billingRepository, cmsContentUseCase3, accountFetchUseCase2, billingDataSource,
                                        profileUseCases, subscriptionStatusUseCase, subscriptionStatusUseCase2,
                                        subscriptionStatusUseCase3, billingDataSource2, accountRefreshUseCase, accountFlagUseCase,
                                        accountAdapter, deviceInfo, mediaSessionController, vpnStateProvider, playbackRepository,
                                        accountHolder, subscriptionDataSource2, accountGuard, gracePeriodRepository,
                                        mediaSessionHandler, accountUseCase, accountUseCase,
                                        new PlaybackProgressTracker(component.assetLibraryRepository()));
                                break;
                            }
                        case 4:
                            {
                                // The SubscriptionDataSource comes from a static creator, while
                                // the BillingDataSource is built here over a fresh middleware
                                // repository call.
                                SubscriptionDataSource subscriptionDataSource = AppSingletonComponent.createSubscriptionDataSource(component);
                                MiddlewareSubscriptionRepository middlewareRepository = component.middlewareSubscriptionRepository();
                                BillingDataSource billingDataSource = new BillingDataSource(middlewareRepository);
                                // ManageSubscriptionViewModel receives the application context;
                                // checkNotNullFromProvides throws NullPointerException if the
                                // module returns null.
                                Context context = component.applicationContextModule.provideContext();
                                Preconditions.checkNotNullFromProvides(context);
                                viewModel = new ManageSubscriptionViewModel(subscriptionDataSource, billingDataSource, context);
                                break;
                            }
                        case 5:
                            {
                                AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
                                // Here PlaybackProgressTracker wraps an AccountRepository; case 3
                                // builds it from the asset library repository instead.
                                PlaybackProgressTracker playbackProgressTracker = new PlaybackProgressTracker(accountRepository);
                                AccountFetchUseCase2 accountFetchUseCase2 = AppSingletonComponent.createAccountFetchUseCase2(component);
                                AccountRepository accountRepository2 = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountStateUseCase accountStateUseCase = new AccountStateUseCase(accountRepository2);
                                PreferencesRepository profileRepository = component.profileRepository();
                                MiddlewareSubscriptionRepository middlewareRepository = component.middlewareSubscriptionRepository();
                                SubscriptionDataSource subscriptionDataSource = new SubscriptionDataSource(middlewareRepository);
                                // The dispatcher is fetched midway only to keep argument order. It
                                // is the sixth argument of SettingsViewModel.
                                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                Preconditions.checkNotNullFromProvides(dispatcher);
                                // sessionRepository() yields an AppConfigRepository, and the auth
                                // token store provider's value is cast to AuthTokenStore. They are
                                // the seventh and eighth of SettingsViewModel's nine arguments.
                                AppConfigRepository sessionRepository = component.sessionRepository();
                                AuthTokenStore purchaseRepository = (AuthTokenStore) component.authTokenStoreProvider.get();
                                AccountHolder accountHolder = AppSingletonComponent.createAccountHolder(component);
                                viewModel = new SettingsViewModel(playbackProgressTracker, accountFetchUseCase2, accountStateUseCase,
                                        profileRepository, subscriptionDataSource, dispatcher, sessionRepository,
                                        purchaseRepository, accountHolder);
                                break;
                            }
                        case 6:
                            // OnBoardingViewModel needs no dependencies, so this case reads
                            // neither the component nor the parent.
                            viewModel = new OnBoardingViewModel();
                            break;
                        case 7:
                            {
                                // The update use case wraps a fresh repository read and the
                                // account lookup comes from a static creator. The CMS use case is
                                // built last to match the constructor order.
                                AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountUpdateUseCase accountUpdateUseCase = new AccountUpdateUseCase(accountRepository);
                                AccountLookup accountLookup = AppSingletonComponent.createAccountLookup(component);
                                CmsRepository cmsRepository = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase = new CmsContentUseCase(cmsRepository);
                                viewModel = new OtpViewModel(accountUpdateUseCase, accountLookup, cmsContentUseCase);
                                break;
                            }
                        case 8:
                            {
                                // Same arguments as case 7, passed to OTPResetPasswordViewModel instead.
                                AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountUpdateUseCase accountUpdateUseCase = new AccountUpdateUseCase(accountRepository);
                                AccountLookup accountLookup = AppSingletonComponent.createAccountLookup(component);
                                CmsRepository cmsRepository = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase = new CmsContentUseCase(cmsRepository);
                                viewModel = new OTPResetPasswordViewModel(accountUpdateUseCase, accountLookup, cmsContentUseCase);
                                break;
                            }
                        case 9:
                            {
                                // PasswordLoginViewModel takes the lookup use case first and the
                                // static-created account lookup second.
                                AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountLookupUseCase accountLookupUseCase = new AccountLookupUseCase(accountRepository);
                                AccountLookup accountLookup = AppSingletonComponent.createAccountLookup(component);
                                viewModel = new PasswordLoginViewModel(accountLookupUseCase, accountLookup);
                                break;
                            }
                        case 10:
                            {
                                // Fetched in constructor order: the account lookup first, then the
                                // second lookup use case over a fresh repository read.
                                AccountLookup accountLookup = AppSingletonComponent.createAccountLookup(component);
                                AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountLookupUseCase2 accountLookupUseCase2 = new AccountLookupUseCase2(accountRepository);
                                CmsRepository cmsRepository = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase = new CmsContentUseCase(cmsRepository);
                                MediaSessionHelper mediaSessionHelper = component.mediaSessionHelper();
                                viewModel = new PhoneLoginViewModel(accountLookup, accountLookupUseCase2, cmsContentUseCase, mediaSessionHelper);
                                break;
                            }
                        case 11:
                            {
                                Object viewModelCompanion = PlayerViewModel.Companion;
                                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                Preconditions.checkNotNullFromProvides(dispatcher);
                                Context context = component.applicationContextModule.provideContext();
                                Preconditions.checkNotNullFromProvides(context);
                                // Second place where parent is cast to ViewModelScopeComponent, so
                                // PlayerViewModel can only come from a switch whose parent is that
                                // scope.
                                SavedStateHandle savedStateHandle = ((ViewModelScopeComponent) parent).savedStateHandle;
                                CmsRepository cmsRepository = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase = new CmsContentUseCase(cmsRepository);
                                AssetLibraryRepository assetLibraryRepository = component.assetLibraryRepository();
                                ContentPlaybackAdapter contentPlaybackAdapter = new ContentPlaybackAdapter(assetLibraryRepository);
                                // The Catalog comes from the same provider that ClassMapProvider
                                // hands lazily to the activity, cast to the Brightcove Catalog
                                // type.
                                Catalog catalog = (Catalog) component.catalogProvider.get();
                                AppInfo appInfo = (AppInfo) component.appInfoProvider.get();
                                AssetLibraryRepository assetLibraryRepository2 = component.assetLibraryRepository();
                                ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
                                AssetCache assetCache = component.assetCache();
                                // SeasonFlowProvider combines the three sources fetched just
                                // above: asset library repository, content repository and asset
                                // cache.
                                SeasonFlowProvider seasonFlowProvider = new SeasonFlowProvider(assetLibraryRepository2, contentRepository, assetCache);
                                AccountHolder accountHolder = AppSingletonComponent.createAccountHolder(component);
                                MediaSessionHelper mediaSessionHelper = component.mediaSessionHelper();
                                NetworkConnectivityManager networkStateProvider = (NetworkConnectivityManager) component.networkStateProviderProvider.get();
                                ShowFlowProvider showFlowProvider = AppSingletonComponent.createShowFlowProvider(component);
                                DeviceInfo deviceInfo = (DeviceInfo) component.deviceInfoProvider.get();
                                PreferencesRepository profileRepository = component.profileRepository();
                                MiddlewareSubscriptionRepository middlewareRepository = component.middlewareSubscriptionRepository();
                                // Two ProfileUseCases, each over its own middleware call, fill
                                // PlayerViewModel's fifteenth and sixteenth arguments.
                                ProfileUseCases profileUseCases = new ProfileUseCases(middlewareRepository);
                                MiddlewareSubscriptionRepository middlewareRepository2 = component.middlewareSubscriptionRepository();
                                ProfileUseCases profileUseCases2 = new ProfileUseCases(middlewareRepository2);
                                ContentRepository contentRepository2 = (ContentRepository) component.contentRepositoryProvider.get();
                                ContentLookupUseCase2 contentLookupUseCase2 = new ContentLookupUseCase2(contentRepository2);
                                viewModel = new PlayerViewModel(dispatcher, context, savedStateHandle, cmsContentUseCase,
                                        contentPlaybackAdapter, catalog, appInfo, seasonFlowProvider, accountHolder,
                                        mediaSessionHelper, networkStateProvider, showFlowProvider, deviceInfo,
                                        profileRepository, profileUseCases, profileUseCases2, contentLookupUseCase2);
                                break;
                            }
                        case 12:
                            {
                                // ProfileViewModel is built from the media session helper, a new
                                // CMS use case and the static-created AccountFetchUseCase2.
                                MediaSessionHelper mediaSessionHelper = component.mediaSessionHelper();
                                CmsRepository cmsRepository = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase = new CmsContentUseCase(cmsRepository);
                                AccountFetchUseCase2 accountFetchUseCase2 = AppSingletonComponent.createAccountFetchUseCase2(component);
                                viewModel = new app1001.common.feature.profile.ProfileViewModel(mediaSessionHelper, cmsContentUseCase, accountFetchUseCase2);
                                break;
                            }
                        case 13:
                            {
                                // The item and list adapters each get their own content repository
                                // read.
                                ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
                                ContentItemAdapter contentItemAdapter = new ContentItemAdapter(contentRepository);
                                ContentRepository contentRepository2 = (ContentRepository) component.contentRepositoryProvider.get();
                                ContentListAdapter contentListAdapter = new ContentListAdapter(contentRepository2);
                                viewModel = new ProgramListViewModel(contentItemAdapter, contentListAdapter);
                                break;
                            }
                        case 14:
                            {
                                // Starts like case 1, with session lookup and info use cases over
                                // separate repository reads, then adds an AccountFetchUseCase2.
                                AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountSessionLookup accountSessionLookup = new AccountSessionLookup(accountRepository);
                                AccountRepository accountRepository2 = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountInfoUseCase accountInfoUseCase = new AccountInfoUseCase(accountRepository2);
                                AccountFetchUseCase2 accountFetchUseCase2 = AppSingletonComponent.createAccountFetchUseCase2(component);
                                viewModel = new ResetPasswordViewModel(accountSessionLookup, accountInfoUseCase, accountFetchUseCase2);
                                break;
                            }
                        case 15:
                            {
                                CmsRepository cmsRepository = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase = new CmsContentUseCase(cmsRepository);
                                MediaSessionHelper mediaSessionHelper = component.mediaSessionHelper();
                                // Three content adapters each wrap a separate content repository
                                // read and are passed as the third to fifth arguments.
                                ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
                                ContentFeedAdapter contentFeedAdapter = new ContentFeedAdapter(contentRepository);
                                ContentRepository contentRepository2 = (ContentRepository) component.contentRepositoryProvider.get();
                                ContentStatusAdapter contentStatusAdapter = new ContentStatusAdapter(contentRepository2);
                                ContentRepository contentRepository3 = (ContentRepository) component.contentRepositoryProvider.get();
                                ContentDetailAdapter contentDetailsAdapter = new ContentDetailAdapter(contentRepository3);
                                ShowFlowProvider showFlowProvider = AppSingletonComponent.createShowFlowProvider(component);
                                AssetLibraryRepository assetLibraryRepository = component.assetLibraryRepository();
                                ContentRepository contentRepository4 = (ContentRepository) component.contentRepositoryProvider.get();
                                AssetCache assetCache = component.assetCache();
                                // MovieDetailsUseCase takes the same three kinds of source as case
                                // 11's SeasonFlowProvider.
                                MovieDetailsUseCase movieDetailsUseCase = new MovieDetailsUseCase(assetLibraryRepository, contentRepository4, assetCache);
                                PreferencesRepository profileRepository = component.profileRepository();
                                viewModel = new SearchViewModel(cmsContentUseCase, mediaSessionHelper, contentFeedAdapter, contentStatusAdapter,
                                        contentDetailsAdapter, showFlowProvider, movieDetailsUseCase, profileRepository);
                                break;
                            }
                        case 16:
                            {
                                // The CMS use case comes from a static creator here, whereas other
                                // cases build new CmsContentUseCase(component.cmsRepository())
                                // directly.
                                CmsContentUseCase cmsContentUseCase = AppSingletonComponent.createCmsContentUseCase(component);
                                AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
                                AccountFetchUseCase accountFetchUseCase = new AccountFetchUseCase(accountRepository);
                                viewModel = new SplashViewModel(cmsContentUseCase, accountFetchUseCase);
                                break;
                            }
                        case 17:
                            {
                                // IspViewModel gets two SubscriptionDataSources: the first from
                                // the static creator, and the third argument built directly over
                                // the middleware repository.
                                SubscriptionDataSource subscriptionDataSource = AppSingletonComponent.createSubscriptionDataSource(component);
                                MediaSessionHelper mediaSessionHelper = component.mediaSessionHelper();
                                MediaSessionHandler mediaSessionHandler = new MediaSessionHandler(mediaSessionHelper);
                                MiddlewareSubscriptionRepository middlewareRepository = component.middlewareSubscriptionRepository();
                                SubscriptionDataSource subscriptionDataSource2 = new SubscriptionDataSource(middlewareRepository);
                                AppConfigRepository sessionRepository = component.sessionRepository();
                                PreferencesRepository profileRepository = component.profileRepository();
                                viewModel = new app.isp.ui.IspViewModel(subscriptionDataSource, mediaSessionHandler, subscriptionDataSource2,
                                        sessionRepository, profileRepository);
                                break;
                            }
                        case 18:
                            {
                                PreferencesRepository profileRepository = component.profileRepository();
                                AuthTokenStore purchaseRepository = (AuthTokenStore) component.authTokenStoreProvider.get();
                                MiddlewareSubscriptionRepository middlewareRepository = component.middlewareSubscriptionRepository();
                                BillingDataSource billingDataSource = new BillingDataSource(middlewareRepository);
                                MiddlewareSubscriptionRepository middlewareRepository2 = component.middlewareSubscriptionRepository();
                                SubscriptionDataSource subscriptionDataSource = new SubscriptionDataSource(middlewareRepository2);
                                // Two SubscriptionDataSources, the fourth and sixth arguments,
                                // each wrap their own middleware call; the context is null-checked
                                // before use.
                                CmsRepository cmsRepository = component.cmsRepository();
                                CmsContentUseCase cmsContentUseCase = new CmsContentUseCase(cmsRepository);
                                MiddlewareSubscriptionRepository middlewareRepository3 = component.middlewareSubscriptionRepository();
                                SubscriptionDataSource subscriptionDataSource2 = new SubscriptionDataSource(middlewareRepository3);
                                Context context = component.applicationContextModule.provideContext();
                                Preconditions.checkNotNullFromProvides(context);
                                AppConfigRepository sessionRepository = component.sessionRepository();
                                viewModel = new SubscriptionViewModel(profileRepository, purchaseRepository, billingDataSource, subscriptionDataSource,
                                        cmsContentUseCase, subscriptionDataSource2, context, sessionRepository);
                                break;
                            }
                        case 19:
                            {
                                // VoucherViewModel takes the profile repository plus one billing
                                // source and one subscription source, each over its own middleware
                                // call.
                                PreferencesRepository profileRepository = component.profileRepository();
                                MiddlewareSubscriptionRepository middlewareRepository = component.middlewareSubscriptionRepository();
                                BillingDataSource billingDataSource = new BillingDataSource(middlewareRepository);
                                MiddlewareSubscriptionRepository middlewareRepository2 = component.middlewareSubscriptionRepository();
                                SubscriptionDataSource subscriptionDataSource = new SubscriptionDataSource(middlewareRepository2);
                                viewModel = new VoucherViewModel(profileRepository, billingDataSource, subscriptionDataSource);
                                break;
                            }
                        default:
                            // View-model indices run 0 to 19, matching the twenty keys; index 20
                            // or any negative index throws AssertionError.
                            throw new AssertionError(index);
                    }
                    // Returned as is; any caching or scoping of the view model is left to the
                    // caller.
                    return viewModel;
                }
        }
    }
}
