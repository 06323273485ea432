/*
 * Builds either a MyContentViewModel or a ContainerListViewModel, pulling repositories from the
 * app's singleton component held by the provider in first. The requested class is never consulted;
 * kind alone decides what is returned. The KClass overload just delegates to the Class one.
 */
package app.mycontent2;

import app.settings.PreferencesRepository;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import app.home.container.ContainerListViewModel;
import app.library.ContentRepository;
import app.di.AppSingletonComponent;
import app.di.InstanceProviderF;
import app.di.InstanceProviderE;
import app.content.EpisodeShowTitleFiller;
import app.content.PlaybackProgressTracker;

import app1001.common.domain.model.cms.Page;

import java.util.List;

/**
 * A single factory for two view models, chosen by kind. Kind 0 needs an InstanceProviderE (my-content factory)
 * and a Page. Any other kind needs an InstanceProviderF (container-list factory) and a List.
 */
public final class MyContentViewModelFactory implements ViewModelProvider.Factory {
	public final int kind;
	/**
	 * The provider whose component supplies the repositories; which type it is cast to depends on
	 * kind.
	 */
	public final Object first;
	/**
	 * A Page for kind 0 and a List for every other kind, cast without checking inside create.
	 */
	public final Object second;

	public MyContentViewModelFactory(int i, Object creator, Object obj) {
		this.kind = i;
		this.first = creator;
		this.second = obj;
	}

	public final ViewModel create(Class cls) {
		Object obj = this.first;
		switch (this.kind) {
			case 0:
				InstanceProviderE myContentViewModelCreator = (InstanceProviderE) obj;
				// Two separate PlaybackProgressTracker instances are built, each over its own
				// assetLibraryRepository() result. The view model reads the first one's source and
				// keeps the second as its tracker.
				return new MyContentViewModel((Page) this.second, new PlaybackProgressTracker(myContentViewModelCreator.provider.component.assetLibraryRepository()), new PlaybackProgressTracker(myContentViewModelCreator.provider.component.assetLibraryRepository()), (PreferencesRepository) myContentViewModelCreator.provider.component.preferencesRepositoryProvider.get());
			default:
				// A mismatched kind and argument pairing fails here with a ClassCastException.
				InstanceProviderF containerListViewModelCreator = (InstanceProviderF) obj;
				List list = (List) this.second;
				containerListViewModelCreator.getClass();
				AppSingletonComponent component = containerListViewModelCreator.provider.component;
				// EpisodeShowTitleFiller takes the asset library, the content repository and the
				// media session helper, all from the same component.
				return new ContainerListViewModel(list, new EpisodeShowTitleFiller(component.assetLibraryRepository(), (ContentRepository) component.contentRepositoryProvider.get(), component.mediaSessionHelper()), (PreferencesRepository) containerListViewModelCreator.provider.component.preferencesRepositoryProvider.get());
		}
	}

	/**
	 * The desktop lifecycle's factories are asked through this overload; it builds as create(Class) does.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
		// The extras are ignored, and only the Java class is passed on; create does not check it
		// either.
		return (T) create(JvmClassMappingKt.getJavaClass(modelClass));
	}
}
