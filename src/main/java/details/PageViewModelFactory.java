package details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app1001.common.domain.model.cms.Page;

import app.content.PlaybackProgressTracker;
import app.content.PlaybackUseCase;
import di.FactoryComponent;
import di.SingletonComponent;
import app.library.ContentRepository;
import logging.AppLaunchLogger;

/**
 * Builds the details view model from the page, ids and time bounds. All other dependencies come
 * from the singleton component.
 */
public final class PageViewModelFactory implements ViewModelProvider.Factory {
    public final FactoryComponent container;
    public final Page page;
    public final String contentId;
    public final String sourceId;
    public final long startTime;
    public final long endTime;

    public PageViewModelFactory(FactoryComponent container,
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

    @Override
    public final ViewModel create(Class modelClass) {
        // Each call creates new PlaybackUseCase and PlaybackProgressTracker objects, and both
        // share component.dataSource(). The repository and logger come from their providers.
        SingletonComponent component = this.container.retainedComponent.singletonComponent;
        return new ContentViewModel(
                this.page,
                this.contentId,
                this.sourceId,
                this.startTime,
                this.endTime,
                SingletonComponent.createRouter(component),
                new PlaybackUseCase(component.dataSource(), (ContentRepository) component.contentRepositoryProvider.get()),
                component.createPlaybackHelper(),
                new PlaybackProgressTracker(component.dataSource()),
                SingletonComponent.createTracker(component),
                (AppLaunchLogger) component.appLaunchLoggerProvider.get(),
                component.createTimeProvider());
    }
}
