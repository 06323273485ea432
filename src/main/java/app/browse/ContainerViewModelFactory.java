/*
 * Builds ContainerViewModel instances for the lifecycle library from the page, title, query,
 * view-all type and template name kept in its fields. Both create overloads end in the same
 * construction. It draws repositories, the preferences repository and the media session helper
 * from the singleton component behind the assisted factory, and wraps them in fresh adapters and
 * use cases. The requested class is not consulted, so each call yields a new view model.
 */
package app.browse;

import app.settings.PreferencesRepository;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import app1001.common.domain.model.cms.Page;

import app.content.ContentQueryAdapter;
import app.content.PlaybackProgressTracker;
import app.content.CmsContentUseCase;

import app.di.InstanceProviderB;
import app.di.ProviderSwitch;
import app.di.AppSingletonComponent;

import app.library.ContentRepository;

public final class ContainerViewModelFactory implements ViewModelProvider.Factory {
    public final InstanceProviderB assistedFactory;
    public final Page page;
    public final String title;
    public final String query;
    public final String viewAllType;
    public final String containerTemplate;

    public ContainerViewModelFactory(InstanceProviderB instanceProviderB, Page page, String title, String query, String viewAllType, String containerTemplate) {
        this.assistedFactory = instanceProviderB;
        this.page = page;
        this.title = title;
        this.query = query;
        this.viewAllType = viewAllType;
        this.containerTemplate = containerTemplate;
    }

    public final ViewModel create(Class cls) {
        Page page = this.page;
        String title = this.title;
        String query = this.query;
        String viewAllType = this.viewAllType;
        String containerTemplate = this.containerTemplate;
        ProviderSwitch providerSwitch = this.assistedFactory.provider;
        AppSingletonComponent component = providerSwitch.component;
        // The CmsContentUseCase goes in the AppConfigUseCase slot, so ContainerViewModel.loadPage
        // reads the page size from it.
        return new ContainerViewModel(page, title, query, viewAllType, containerTemplate, new ContentQueryAdapter((ContentRepository) providerSwitch.component.contentRepositoryProvider.get()), AppSingletonComponent.createAssetByLanguageUseCase(component), new PlaybackProgressTracker(component.assetLibraryRepository()), new CmsContentUseCase(component.cmsRepository()), (PreferencesRepository) component.preferencesRepositoryProvider.get(), component.mediaSessionHelper());
    }

    /**
     * The desktop lifecycle's factories are asked through this overload; it builds as create(Class) does.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        // The KClass is turned into its Java class only to reach create(Class), which ignores it.
        return (T) create(JvmClassMappingKt.getJavaClass(modelClass));
    }
}
