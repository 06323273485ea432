/*
 * Creates ContentViewModel instances for one page and content item. The constructor stores a
 * component along with the page, two identifiers and two long times. create passes these unchanged
 * to the ContentViewModel constructor, together with collaborators taken from the component. The
 * KClass overload converts to a Java class and delegates, so both entry points build the same
 * thing.
 */
package details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import app1001.common.domain.model.cms.Page;

import app.content.PlaybackProgressTracker;
import app.content.PlaybackUseCase;
import app.content.ChannelProgramMerger;
import app.data.local.LocalAnalyticsDataSourceHelper;
import app.di.AppSingletonComponent;
import app.library.ContentRepository;

public final class PageViewModelFactory implements ViewModelProvider.Factory {
    public final AppSingletonComponent container;
    public final Page page;
    public final String contentId;
    public final String sourceId;
    /**
     * startTime and endTime are passed through as given; nothing here checks their order or range.
     */
    public final long startTime;
    public final long endTime;

    public PageViewModelFactory(AppSingletonComponent container,
                                Page page,
                                String contentId,
                                String sourceId,
                                long startTime,
                                long endTime) {
        this.container = container;
        this.page = page;
        this.contentId = contentId;
        this.sourceId = sourceId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * modelClass is not consulted, so any requested class receives a ContentViewModel. The
     * ChannelProgramMerger is new on each call, and the account holder comes from the static
     * createAccountHolder.
     */
    public final ViewModel create(Class modelClass) {
        // Each call creates new PlaybackUseCase and PlaybackProgressTracker objects, and both
        // share component.assetLibraryRepository(). The repository and logger come from their providers.
        AppSingletonComponent component = this.container;
        return new ContentViewModel(
                this.page,
                this.contentId,
                this.sourceId,
                this.startTime,
                this.endTime,
                new ChannelProgramMerger(),
                new PlaybackUseCase(component.assetLibraryRepository(), (ContentRepository) component.contentRepositoryProvider.get()),
                component.mediaSessionHelper(),
                new PlaybackProgressTracker(component.assetLibraryRepository()),
                AppSingletonComponent.createAccountHolder(component),
                (LocalAnalyticsDataSourceHelper) component.appLaunchLoggerProvider.get(),
                component.profileRepository());
    }

    /**
     * The desktop lifecycle's factories are asked through this overload; it builds as create(Class) does.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        // The cast is unchecked, so asking for a class that is neither ContentViewModel nor one of
        // its supertypes fails where the caller uses the result.
        return (T) create(JvmClassMappingKt.getJavaClass(modelClass));
    }
}
