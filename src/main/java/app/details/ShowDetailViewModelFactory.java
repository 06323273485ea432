/*
 * A ViewModel factory that builds an EpisodeDetailViewModel for one show page. It combines the
 * screen's arguments with dependencies pulled from the app's singleton component. The constructor
 * only stores the arguments. Every create call builds a new view model with fresh helper objects,
 * and the KClass overload leads into create(Class).
 */
package app.details;

import app.settings.PreferencesRepository;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import app1001.common.domain.model.cms.Page;

import app.content.AssetEventHandler;
import app.content.ContentDetailAdapter;
import app.content.PlaybackProgressTracker;
import app.content.SeasonFlowProvider;
import app.di.AppSingletonComponent;
import app.di.InstanceProviderD;
import app.library.ContentRepository;
import app.data.local.LocalAnalyticsDataSourceHelper;
import app.network.NetworkConnectivityManager;

public final class ShowDetailViewModelFactory implements ViewModelProvider.Factory {
    public final InstanceProviderD appComponent;
    public final Page page;
    public final String showId;
    public final String episodeId;
    public final String seasonId;
    public final boolean isTablet;
    public final boolean isConsentGiven;

    public ShowDetailViewModelFactory(InstanceProviderD appComponent, Page page, String showId, String episodeId, String seasonId, boolean isTablet, boolean isConsentGiven) {
        this.appComponent = appComponent;
        this.page = page;
        this.showId = showId;
        this.episodeId = episodeId;
        this.seasonId = seasonId;
        this.isTablet = isTablet;
        this.isConsentGiven = isConsentGiven;
    }

    /**
     * modelClass is not consulted, so the result is always an EpisodeDetailViewModel. Two separate
     * AssetEventHandler instances and two separate PlaybackProgressTracker instances are made from
     * the same component sources. The content repository, network state, preferences and launch
     * logger come from the component's providers, cast to the types the constructor takes.
     */
    public final ViewModel create(Class modelClass) {
        AppSingletonComponent component = this.appComponent.provider.component;
        return new EpisodeDetailViewModel(this.page, this.showId, this.episodeId, this.seasonId, this.isTablet, this.isConsentGiven, new SeasonFlowProvider(component.assetLibraryRepository(), (ContentRepository) component.contentRepositoryProvider.get(), component.assetCache()), new PlaybackProgressTracker(component.assetLibraryRepository()), new AssetEventHandler(component.assetCache()), new AssetEventHandler(component.assetCache()), (NetworkConnectivityManager) component.networkStateProviderProvider.get(), component.mediaSessionHelper(), AppSingletonComponent.createShowFlowProvider(component), AppSingletonComponent.createAssetByLanguageUseCase(component), new ContentDetailAdapter((ContentRepository) component.contentRepositoryProvider.get()), new PlaybackProgressTracker(component.assetLibraryRepository()), AppSingletonComponent.createAccountHolder(component), (PreferencesRepository) component.preferencesRepositoryProvider.get(), (LocalAnalyticsDataSourceHelper) component.appLaunchLoggerProvider.get());
    }

    /**
     * The desktop lifecycle's factories are asked through this overload; it builds as create(Class) does.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        // The cast to T is unchecked. A caller that asks for a type the view model is not an
        // instance of gets a ClassCastException where the result is used as T.
        return (T) create(JvmClassMappingKt.getJavaClass(modelClass));
    }
}
