/*
 * Holds every application-wide object behind a DoubleCheck provider, all assigned in initialize():
 * device and app info, two DataStore files and their repositories, network and VPN state, the
 * backend clients, the repositories built on them and the local database. A provider builds its
 * object on its first get() and returns that same object afterwards. Providers reach each other
 * only through get() inside their lambdas, so dependencies resolve on demand. The accessors and
 * static create methods hand these objects to other components, and retainedComponentBuilder
 * creates ApplicationComponent instances over this one.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import app.navigation.NavHostFactory;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import app.auth.AuthTokenStore;
import app.cms.repository.CmsRepository;
import app.content.AccountFetchUseCase2;
import app.content.AccountHolder;
import app.content.AssetByLanguageUseCase;
import app.content.AccountLookup;
import app.content.ContentRatingController;
import app.content.ShowFlowProvider;
import app.content.CmsContentUseCase;
import app.content.SubscriptionDataSource;
import app.content2.ContentMapper;
import app.control.ControlConfigSerializer;
import app.domainmapping.AssetMappers;
import app.domainmapping.PageDomainMapper;
import app.domainmapping.PageMappers;
import app.domainmapping.UrlMapper;
import app.data.local.LocalAnalyticsDataSourceHelper;
import app.library.AssetLibraryRepository;
import app.library.CatalogRepository;
import app.library.MiddlewareSubscriptionRepository;
import app.library.SearchRepository;
import app.rating.api.RatingApiClient;
import app.remote.DiscoveryApiClient;
import app.remote.MiddlewareApiClient;
import app.remote.UserAccountApiClient;
import client.RemoteApiClient;
import app1001.common.data.local.LocalDatabase;
import app1001.common.data.local.datasource.LocalAnalyticsDataSourceHelperImpl;
import app1001.common.data.local.datasource.LocalDataSourceImpl;
import app1001.common.data.local.di.LocalModule;
import app1001.common.data.local.mapper.LocalAssetMapper;
import app.device.DeviceModule;
import app.download.AssetCache;
import app.network.NetworkStateSource;
import app.network.VpnStateSource;
import app.settings.AppConfigRepository;
import app.settings.PreferencesRepository;
import app.strings.MetadataSource;
import app.strings.StringFormatConfig;
import app.storage.AssetCacheBackend;
import app1001.common.domain.model.cms.ApplicationConfiguration;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.event.EventEmitterImpl;
import kotlinx.coroutines.Dispatchers;
import app.lifecycle.ApplicationObserver;
import app.state.MediaSessionHelper;
import app1001.common.domain.model.device.AppInfo;
import app1001.common.domain.model.device.DeviceInfo;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import mobile.app.Mobile1001Application;
import java.io.File;

/**
 * The singleton component (Hilt's SingletonC): creates each application-wide object once, injects
 * the application and builds the activity-retained components.
 */
public final class AppSingletonComponent implements ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Supplies the application context to every provider that needs one.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Handed to each ApplicationComponent the retained builder creates, so those components reach
     * these same singletons.
     */
    public final AppSingletonComponent component = this;
    public Provider<ApplicationObserver> applicationObserverProvider;
    /**
     * Built once from the application context; its id also becomes the device id of both remote
     * clients.
     */
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<AppInfo> appInfoProvider;
    public Provider<MediaSessionHelper> mediaSessionHelperProvider;
    /**
     * Base of every backend service's URL: the `backend.url` setting, one path prefix per service.
     */
    public final String backendUrl = System.getProperty("backend.url", "http://127.0.0.1:8080");
    /**
     * The application key the Accedo session is opened with (the stand-in backend takes any).
     */
    public static final String ACCEDO_APPLICATION_KEY = System.getProperty("accedo.application.key", "mobile1001-android");
    /**
     * One DataStore shared by PreferencesRepository and AuthTokenStore; DataStore allows only one
     * active instance per file, which this single provider keeps.
     */
    public Provider<DataStore<Preferences>> preferencesDataStoreProvider;
    /**
     * Serialized configuration read through AppConfigRepository; the Catalog and the content
     * repository take their settings from it.
     */
    public Provider<DataStore<ApplicationConfiguration>> appConfigDataStoreProvider;
    public Provider<PreferencesRepository> preferencesRepositoryProvider;
    public Provider<AppConfigRepository> appConfigRepositoryProvider;
    public Provider<NetworkStateSource> networkStateProviderProvider;
    public Provider<VpnStateSource> vpnStateProviderProvider;
    /**
     * Download cache over an AssetCacheBackend; assetCache() hands out this same instance.
     */
    public Provider<AssetCache> assetCacheProvider;
    public Provider<Catalog> catalogProvider;
    /** Accedo Control (configuration, /status, /asset, /metadata/) and Accedo One (CMS entries, locales). */
    public Provider<RemoteApiClient> accedoControlClientProvider;
    /**
     * The CMS client, passed to CmsRepository in two argument slots.
     */
    public Provider<RemoteApiClient> accedoOneClientProvider;
    public Provider<CmsRepository> cmsRepositoryProvider;
    public Provider<AuthTokenStore> authTokenStoreProvider;
    public Provider<UserAccountApiClient> userAccountApiClientProvider;
    /**
     * One SearchRepository serves the account factories below and the asset library, together with
     * its auth state.
     */
    public Provider<SearchRepository> accountRepositoryProvider;
    public Provider<MiddlewareApiClient> middlewareApiClientProvider;
    public Provider<MiddlewareSubscriptionRepository> middlewareSubscriptionRepositoryProvider;
    public Provider<DiscoveryApiClient> discoveryApiClientProvider;
    /**
     * The CatalogRepository behind createAssetByLanguageUseCase and createShowFlowProvider.
     */
    public Provider<CatalogRepository> contentRepositoryProvider;
    public Provider<RatingApiClient> ratingApiClientProvider;
    public Provider<LocalDatabase> localDatabaseProvider;
    public Provider<AssetLibraryRepository> assetLibraryRepositoryProvider;
    /** The app's localised strings (HomeViewModel sets the CMS dictionary on it). */
    public Provider<MetadataSource> metadataSourceProvider;
    /** Which launch events were logged already (the local_analytics preferences). */
    public Provider<LocalAnalyticsDataSourceHelper> appLaunchLoggerProvider;
    /** The content-rating prompt's sessions (HomeViewModel's contentRatingController). */
    public Provider<ContentRatingController> playbackRepositoryProvider;

    /**
     * Only the providers are built here; no provided object is created until its first get().
     */
    public AppSingletonComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        initialize();
    }

    /**
     * Assignment order here does not matter: each lambda calls other providers only when it runs,
     * and none runs before initialize() has assigned them all.
     */
    private void initialize() {
        // DoubleCheck wraps each factory so that its first get() builds the object and every later
        // get() returns it.
        applicationObserverProvider = DoubleCheck.provider(ApplicationObserver::new);
        // Read once, so the resolution recorded is that of the first call, even if the display
        // metrics change later.
        deviceInfoProvider = DoubleCheck.provider(() -> DeviceModule.INSTANCE.provideDeviceInfo(applicationContextModule.provideContext()));
        appInfoProvider = DoubleCheck.provider(() -> DeviceModule.INSTANCE.provideAppInfo(applicationContextModule.provideContext()));
        // MediaSessionHelper uses the same middleware client instance as the subscription
        // repository.
        mediaSessionHelperProvider = DoubleCheck.provider(() -> new MediaSessionHelper(middlewareApiClientProvider.get()));
        // The two DataStore files, named by NavHostFactory kinds 2 (app_prefs) and 1 (control_config).
        preferencesDataStoreProvider = DoubleCheck.provider(() -> PreferenceDataStoreFactory.INSTANCE.create(
                () -> (File) new NavHostFactory(applicationContextModule.provideContext(), 2).invoke()));
        // The configuration file is read and written through ControlConfigSerializer.
        appConfigDataStoreProvider = DoubleCheck.provider(() -> DataStoreFactory.INSTANCE.create(ControlConfigSerializer.INSTANCE,
                () -> (File) new NavHostFactory(applicationContextModule.provideContext(), 1).invoke()));
        preferencesRepositoryProvider = DoubleCheck.provider(() -> new PreferencesRepository(preferencesDataStoreProvider.get()));
        // Receives the IO dispatcher and the configuration DataStore.
        appConfigRepositoryProvider = DoubleCheck.provider(() -> new AppConfigRepository(Dispatchers.getIO(), appConfigDataStoreProvider.get()));
        // Each state source gets its own connectivityManager() lookup at creation.
        networkStateProviderProvider = DoubleCheck.provider(() -> new NetworkStateSource(connectivityManager()));
        vpnStateProviderProvider = DoubleCheck.provider(() -> new VpnStateSource(connectivityManager()));
        // The backend is created here and is owned by this one cache.
        assetCacheProvider = DoubleCheck.provider(() -> new AssetCache(new AssetCacheBackend()));
        // Brightcove's playback API for the account the configuration names.
        catalogProvider = DoubleCheck.provider(() -> {
            // The configuration is read when the Catalog is first requested, so the account id and
            // policy key are those stored at that moment; later configuration changes do not
            // rebuild it.
            ApplicationConfiguration configuration = appConfigRepositoryProvider.get().getConfiguration();
            return new Catalog.Builder(new EventEmitterImpl(), configuration.getBrightcoveAccountId())
                    .setPolicy(configuration.getBrightcovePolicyKey())
                    .setBaseURL(backendUrl + "/playback/v1")
                    .build();
        });
        // The Accedo session is opened with the app's key and the device id.
        accedoControlClientProvider = DoubleCheck.provider(() -> new RemoteApiClient(backendUrl + "/control", ACCEDO_APPLICATION_KEY, deviceInfoProvider.get().getId()));
        // The CMS client uses the same key and device id as the control client, under the /cms
        // prefix.
        accedoOneClientProvider = DoubleCheck.provider(() -> new RemoteApiClient(backendUrl + "/cms", ACCEDO_APPLICATION_KEY, deviceInfoProvider.get().getId()));
        cmsRepositoryProvider = DoubleCheck.provider(() -> {
            // One PageDomainMapper serves CmsRepository directly and also through PageMappers.
            PageDomainMapper pageDomainMapper = new PageDomainMapper(new AssetMappers(new UrlMapper()));
            // Fetched once and passed twice, so both CmsRepository parameters get one client.
            RemoteApiClient accedoOne = accedoOneClientProvider.get();
            return new CmsRepository(applicationContextModule.provideContext(), Dispatchers.getIO(), accedoControlClientProvider.get(),
                    accedoOne, accedoOne, appConfigRepositoryProvider.get(), preferencesRepositoryProvider.get(), pageDomainMapper,
                    new PageMappers(pageDomainMapper));
        });
        // Auth tokens live in the same preferences DataStore as the settings.
        authTokenStoreProvider = DoubleCheck.provider(() -> new AuthTokenStore(preferencesDataStoreProvider.get()));
        // The middleware clients sign their requests with the Accedo session (HeaderInjector).
        userAccountApiClientProvider = DoubleCheck.provider(() -> new UserAccountApiClient(authTokenStoreProvider.get(), backendUrl + "/mw/",
                () -> accedoControlClientProvider.get().session.key()));
        accountRepositoryProvider = DoubleCheck.provider(() -> new SearchRepository(userAccountApiClientProvider.get(), authTokenStoreProvider.get(), Dispatchers.getIO()));
        // The session key is passed as a lambda rather than a value, so it is read from the
        // control client's session whenever the middleware client invokes it.
        middlewareApiClientProvider = DoubleCheck.provider(() -> new MiddlewareApiClient(authTokenStoreProvider.get(), backendUrl + "/mw/",
                () -> accedoControlClientProvider.get().session.key()));
        // Takes the same PreferencesRepository instance as the CMS and content repositories.
        middlewareSubscriptionRepositoryProvider = DoubleCheck.provider(() -> new MiddlewareSubscriptionRepository(middlewareApiClientProvider.get(), preferencesRepositoryProvider.get()));
        discoveryApiClientProvider = DoubleCheck.provider(() -> new DiscoveryApiClient(backendUrl + "/search/", backendUrl + "/jump/",
                authTokenStoreProvider.get()));
        // The ContentMapper gets the same AppConfigRepository instance as the repository itself.
        contentRepositoryProvider = DoubleCheck.provider(() -> new CatalogRepository(appConfigRepositoryProvider.get(), preferencesRepositoryProvider.get(),
                discoveryApiClientProvider.get(), new ContentMapper(appConfigRepositoryProvider.get()), backendUrl + "/playback/v1/accounts"));
        // The local_asset Room database (favourites, progress, continue watching) under the account's auth state.
        localDatabaseProvider = DoubleCheck.provider(() -> LocalModule.Companion.provideLocalDatabase(applicationContextModule.provideContext()));
        // The local data source wraps the DAO of the single LocalDatabase, and the auth state
        // passed alongside comes from the same SearchRepository.
        assetLibraryRepositoryProvider = DoubleCheck.provider(() -> {
            SearchRepository accountRepository = accountRepositoryProvider.get();
            return new AssetLibraryRepository(new LocalDataSourceImpl(LocalModule.Companion.provideLocalAssetDao(localDatabaseProvider.get()), new LocalAssetMapper()),
                    accountRepository, accountRepository.getAuthState());
        });
        // Uses the same /mw/ base and session-key lambda as the two other middleware clients.
        ratingApiClientProvider = DoubleCheck.provider(() -> new RatingApiClient(authTokenStoreProvider.get(), backendUrl + "/mw/",
                () -> accedoControlClientProvider.get().session.key()));
        // StringFormatConfig serves as the MetadataSource, built on the application context.
        metadataSourceProvider = DoubleCheck.provider(() -> new StringFormatConfig(applicationContextModule.provideContext()));
        appLaunchLoggerProvider = DoubleCheck.provider(() -> new LocalAnalyticsDataSourceHelperImpl(applicationContextModule.provideContext()));
        // The content-rating prompt keeps its state in its own content_rating preferences, apart
        // from the DataStore.
        playbackRepositoryProvider = DoubleCheck.provider(() -> new ContentRatingController(ratingApiClientProvider.get(),
                applicationContextModule.provideContext().getSharedPreferences("content_rating", Context.MODE_PRIVATE)));
    }

    /**
     * Looked up on each call; the two state sources each call it once, when they are created.
     */
    private ConnectivityManager connectivityManager() {
        return (ConnectivityManager) applicationContextModule.provideContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Each call returns the one cached AssetCache.
     */
    public AssetCache assetCache() {
        return assetCacheProvider.get();
    }

    /**
     * The settings stored on the device (ProviderSwitch's profile.ProfileRepository).
     */
    public PreferencesRepository profileRepository() {
        // Returns the single PreferencesRepository that the other providers also use.
        return preferencesRepositoryProvider.get();
    }

    /**
     * The stored application configuration (ProviderSwitch's profile.SessionRepository).
     */
    public AppConfigRepository sessionRepository() {
        // Returns the single AppConfigRepository that the Catalog and the repositories were built
        // with.
        return appConfigRepositoryProvider.get();
    }

    public CmsRepository cmsRepository() {
        return cmsRepositoryProvider.get();
    }

    public AssetLibraryRepository assetLibraryRepository() {
        return assetLibraryRepositoryProvider.get();
    }

    public MiddlewareSubscriptionRepository middlewareSubscriptionRepository() {
        return middlewareSubscriptionRepositoryProvider.get();
    }

    /**
     * Each call creates a new AccountHolder, but every holder wraps the one shared
     * SearchRepository.
     */
    public static AccountHolder createAccountHolder(AppSingletonComponent component) {
        return new AccountHolder(component.accountRepositoryProvider.get());
    }

    public static AccountLookup createAccountLookup(AppSingletonComponent component) {
        return new AccountLookup(component.accountRepositoryProvider.get());
    }

    public static AccountFetchUseCase2 createAccountFetchUseCase2(AppSingletonComponent component) {
        return new AccountFetchUseCase2(component.accountRepositoryProvider.get());
    }

    /**
     * Goes through middlewareSubscriptionRepository(), so it gets the provider's single instance.
     */
    public static SubscriptionDataSource createSubscriptionDataSource(AppSingletonComponent component) {
        return new SubscriptionDataSource(component.middlewareSubscriptionRepository());
    }

    public static AssetByLanguageUseCase createAssetByLanguageUseCase(AppSingletonComponent component) {
        return new AssetByLanguageUseCase(component.contentRepositoryProvider.get());
    }

    /**
     * Combines the local asset library with the catalogue, both singletons.
     */
    public static ShowFlowProvider createShowFlowProvider(AppSingletonComponent component) {
        return new ShowFlowProvider(component.assetLibraryRepository(), component.contentRepositoryProvider.get());
    }

    public static CmsContentUseCase createCmsContentUseCase(AppSingletonComponent component) {
        return new CmsContentUseCase(component.cmsRepository());
    }

    public MediaSessionHelper mediaSessionHelper() {
        return mediaSessionHelperProvider.get();
    }

    /**
     * Sets the application's observer, device info and app info from their singletons; the
     * application can read those fields only after this call.
     */
    public void injectMobile1001Application(Mobile1001Application application) {
        application.applicationObserver = applicationObserverProvider.get();
        application.deviceInfo = deviceInfoProvider.get();
        application.appInfo = appInfoProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The returned builder ignores the saved-state holder and only creates components.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                return this;
            }

            @Override
            public Object build() {
                // Each build() makes a new ApplicationComponent over this component, so every
                // retained component shares these singletons.
                return new ApplicationComponent(component);
            }
        };
    }
}
