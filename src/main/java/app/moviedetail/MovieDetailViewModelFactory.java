/*
 * Builds MovieDetailViewModel from the page, asset id and flag given at construction, plus
 * dependencies drawn from the app-wide component reached through component.provider. Each create
 * call assembles new repositories, use cases and a progress tracker over that component's shared
 * caches and providers, so two calls never share these wrappers. Both create overloads return the
 * same kind of view model, whatever class is asked for.
 */
package app.moviedetail;

import app.state.MediaSessionHelper;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import app1001.common.domain.model.cms.Page;

import app.settings.PreferencesRepository;

import app.library.AssetLibraryRepository;
import app.library.ContentRepository;

import app.download.AssetCache;

import app.di.AppSingletonComponent;
import app.di.InstanceProviderC;
import app.di.ProviderSwitch;

import app.content.AccountHolder;
import app.content.AssetByLanguageUseCase;
import app.content.AssetEventHandler;
import app.content.MovieDetailsUseCase;
import app.content.PlaybackProgressTracker;

import app.network.NetworkConnectivityManager;

import app.data.local.LocalAnalyticsDataSourceHelper;

public final class MovieDetailViewModelFactory implements ViewModelProvider.Factory {

  public final InstanceProviderC component;

  public final Page page;

  public final String assetId;

  /**
   * Passed as the view model's third constructor argument, its autoPlay flag.
   */
  public final boolean isOfflineAllowed;

  public MovieDetailViewModelFactory(InstanceProviderC component, Page page, String assetId, boolean isOfflineAllowed) {
    this.component = component;
    this.page = page;
    this.assetId = assetId;
    this.isOfflineAllowed = isOfflineAllowed;
  }

  /**
   * modelClass is not read; the result is always a MovieDetailViewModel.
   */
  public final ViewModel create(Class modelClass) {
    Page page = this.page;
    String assetId = this.assetId;
    boolean isOfflineAllowed = this.isOfflineAllowed;
    ProviderSwitch provider = this.component.provider;
    AppSingletonComponent component = provider.component;
    AssetCache assetCache = component.assetCache();
    // Two separate handlers are built over the cache, one for the view model's movie repository
    // and one for its asset repository.
    AssetEventHandler movieRepository = new AssetEventHandler(assetCache);
    AssetCache assetCache_1 = component.assetCache();
    AssetEventHandler assetRepository = new AssetEventHandler(assetCache_1);
    // Connectivity, the content repository, the analytics helper and preferences come from
    // providers through get(); the rest come through component methods.
    NetworkConnectivityManager connectivityManager = (NetworkConnectivityManager) component.networkStateProviderProvider.get();
    MediaSessionHelper mediaSession = component.mediaSessionHelper();
    AssetLibraryRepository assetLibraryRepository = component.assetLibraryRepository();
    ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
    AssetCache assetCache_2 = component.assetCache();
    // The details use case that load() subscribes to combines the library repository, the content
    // repository and the cache.
    MovieDetailsUseCase playbackUseCase = new MovieDetailsUseCase(assetLibraryRepository, contentRepository, assetCache_2);
    AssetByLanguageUseCase downloadUseCase = AppSingletonComponent.createAssetByLanguageUseCase(component);
    AssetLibraryRepository assetLibraryRepository_1 = component.assetLibraryRepository();
    PlaybackProgressTracker playbackProgressTracker = new PlaybackProgressTracker(assetLibraryRepository_1);
    AccountHolder accountHolder = AppSingletonComponent.createAccountHolder(component);
    LocalAnalyticsDataSourceHelper localAnalyticsDataSourceHelper = (LocalAnalyticsDataSourceHelper) component.appLaunchLoggerProvider.get();
    PreferencesRepository preferencesRepository = (PreferencesRepository) component.preferencesRepositoryProvider.get();
    // Argument order must match MovieDetailViewModel's constructor; the media session and the last
    // four arguments go on to its AnalyticsService superclass.
    return new MovieDetailViewModel(page, assetId, isOfflineAllowed, movieRepository, assetRepository, connectivityManager, mediaSession, playbackUseCase, downloadUseCase, playbackProgressTracker, accountHolder, localAnalyticsDataSourceHelper, preferencesRepository);
  }

  /**
   * The desktop lifecycle's factories are asked through this overload; it builds as create(Class) does.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
    return (T) create(JvmClassMappingKt.getJavaClass(modelClass));
  }
}
