/*
 * Builds CategoryViewModel instances for the lifecycle library from the page, title, id and
 * category type name kept in its fields. Both create overloads end in the same construction. It
 * pulls the content repository and preferences repository from the component behind the assisted
 * factory and wraps the repository in fresh lookup and search adapters. The requested class is not
 * consulted, so every call yields a new CategoryViewModel.
 */
package app.browse;

import app.settings.PreferencesRepository;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import app1001.common.domain.model.Category;
import app1001.common.domain.model.cms.Page;

import app.library.ContentRepository;

import app.content.ContentLookupUseCase;
import app.content.ContentSearchAdapter;

import app.di.InstanceProviderA;
import app.di.ProviderSwitch;

public final class CategoryViewModelFactory implements ViewModelProvider.Factory {
    public final CategoryViewModelAssistedFactory assistedFactory;
    public final Page page;
    public final String categoryTitle;
    public final String categoryId;
    public final String categoryType;

    public CategoryViewModelFactory(CategoryViewModelAssistedFactory assistedFactory, Page page, String categoryTitle, String categoryId, String categoryType) {
        this.assistedFactory = assistedFactory;
        this.page = page;
        this.categoryTitle = categoryTitle;
        this.categoryId = categoryId;
        this.categoryType = categoryType;
    }

    public final ViewModel create(Class cls) {
        Page page = this.page;
        String title = this.categoryTitle;
        String id = this.categoryId;
        // The stored string must name a Category.Type constant, since valueOf resolves it by name
        // before anything else is built.
        Category.Type type = Category.Type.valueOf(this.categoryType);
        // The assisted factory is cast to InstanceProviderA to reach its provider switch, so any
        // other implementation fails with ClassCastException.
        ProviderSwitch providerSwitch = ((InstanceProviderA) this.assistedFactory).provider;
        // The repository provider is asked twice, once for each adapter.
        return new CategoryViewModel(page, title, id, type, new ContentLookupUseCase((ContentRepository) providerSwitch.component.contentRepositoryProvider.get()), new ContentSearchAdapter((ContentRepository) providerSwitch.component.contentRepositoryProvider.get()), (PreferencesRepository) providerSwitch.component.preferencesRepositoryProvider.get());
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
