/*
 * Drives a container or view-all screen. It owns the CategoryDataState flow, which starts as
 * loading with the given title, and tracks the stored language in currentQuery. It launches
 * ContainerLoadLauncher to pick the first load, and later pages come from FetchAssetsFromQuery
 * events through loadPage. The asset, merge and list collectors all write into uiState through
 * compare-and-set updates.
 */
package app.browse;

import app1001.common.domain.model.cms.Page;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import app.settings.PreferencesRepository;

import app.content.AssetByLanguageUseCase;
import app.content.ContentQueryAdapter;
import app.content.PlaybackProgressTracker;
import app.content.AppConfigUseCase;


import app.domain.ProgressTrackerSource;
import app.domain.ContentQuerySource;
import app.usecase.AssetByLanguageSource;


import app.base.ViewModelBase;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class ContainerViewModel extends ViewModelBase {
    public final Page page;
    public final String query;
    public final String viewAllType;
    public final String containerTemplate;
    public final ContentQuerySource contentQuery;
    public final AssetByLanguageSource assetByLanguage;
    public final ProgressTrackerSource activeSubscriptionState;
    public final AppConfigUseCase appConfig;
    /**
     * The current language: stays empty until the stored language is read. QueryCollector then
     * overwrites it with each one stored.
     */
    public String currentQuery = "";
    public final MutableStateFlow uiState;

    public ContainerViewModel(Page page, String title, String query, String viewAllType, String containerTemplate, ContentQueryAdapter contentQueryAdapter, AssetByLanguageUseCase assetByLanguageUseCase, PlaybackProgressTracker playbackProgressTracker, AppConfigUseCase appConfigUseCase, PreferencesRepository preferencesRepository, app.state.MediaSessionHelper sessionHolder) {
        this.page = page;
        this.query = query;
        this.viewAllType = viewAllType;
        this.containerTemplate = containerTemplate;
        this.contentQuery = contentQueryAdapter;
        this.assetByLanguage = assetByLanguageUseCase;
        this.activeSubscriptionState = playbackProgressTracker;
        this.appConfig = appConfigUseCase;
        // Mask 250 gives the passed title with isLoading true, no items, offset 0, MOVIE and a
        // Category grid, until the first result replaces them.
        this.uiState = StateFlowKt.MutableStateFlow(new CategoryDataState(title, true, 250));
        SharingStarted configurationKey = SharingStarted.Companion.getEagerly();
        FlowKt.stateIn(preferencesRepository.subscriptionFlow, ViewModelKt.getViewModelScope(this), configurationKey, preferencesRepository.getSubscriptionType());
        // Null languages are filtered out before QueryCollector, so currentQuery only holds a
        // stored language or its initial empty string.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.filterNotNull(preferencesRepository.getLocaleFlow()), new QueryCollector(this, null)), ViewModelKt.getViewModelScope(this));
        // This launch comes after uiState is set, since viewModelScope may run the coroutine at
        // once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContainerLoadLauncher(this, null));
    }

    @Override
    public final StateFlow getState() {
        return this.uiState;
    }

    /**
     * Only FetchAssetsFromQuery loads a page, from its offset; other events are dropped.
     */
    public final void processEvent(AssetsEvent event) {
        if (event instanceof FetchAssetsFromQuery) {
            // The event's offset is passed through unchanged.
            loadPage(((FetchAssetsFromQuery) event).offset);
        }
    }

    public final void loadPage(int offset) {
        // The page size is read from the app config on each call, so a changed config applies to
        // the next page requested.
        int ovpPageSize = ((AppConfigUseCase) this.appConfig).getConfig().getOvpPageSize();
        // Each call launches an independent loader, so repeated events give repeated loads.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UrlPathLoadKt.urlPathLoader(this, offset, ovpPageSize));
    }
}
