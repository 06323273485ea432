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

import operators.FlowOperator;

import domain.GetActiveSubscriptionState;
import domain.ContentQuery;
import domain.AssetByLanguage;
import domain.AppConfigSource;

import app.localization.SharedHelpers;

import app.base.ViewModelBase;
import androidx.lifecycle.ViewModelKt;
import flows.ServiceLocator;

import kotlinx.coroutines.BuildersKt;
public final class ContainerViewModel extends ViewModelBase {
    public final Page page;
    public final String query;
    public final String viewAllType;
    public final String containerTemplate;
    public final ContentQuery contentQuery;
    public final AssetByLanguage assetByLanguage;
    public final GetActiveSubscriptionState activeSubscriptionState;
    public final AppConfigSource appConfig;
    /**
     * Stays empty until the session holder's flow emits. QueryCollector then overwrites it with
     * each emitted query.
     */
    public String currentQuery = "";
    public final MutableStateFlow uiState;

    public ContainerViewModel(Page page, String title, String query, String viewAllType, String containerTemplate, ContentQueryAdapter contentQueryAdapter, AssetByLanguageUseCase assetByLanguageUseCase, PlaybackProgressTracker playbackProgressTracker, AppConfigUseCase appConfigUseCase, PreferencesRepository preferencesRepository, android.support.v4.media.session.m_2 sessionHolder) {
        this.page = page;
        this.query = query;
        this.viewAllType = viewAllType;
        this.containerTemplate = containerTemplate;
        this.contentQuery = contentQueryAdapter;
        this.assetByLanguage = assetByLanguageUseCase;
        this.activeSubscriptionState = playbackProgressTracker;
        this.appConfig = appConfigUseCase;
        // Mask 250 gives the title passed in, empty items, isLoading true, MOVIE and a Category
        // grid until the first result arrives.
        this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new CategoryDataState(title, true, 250));
        SharingStarted configurationKey = SharedHelpers.STARTED;
        ServiceLocator.stateIn(preferencesRepository.subscriptionFlow, ViewModelKt.getViewModelScope(this), configurationKey, preferencesRepository.getSubscriptionType());
        ServiceLocator.launchIn(ServiceLocator.onEach(new FlowOperator((Flow) sessionHolder.c, 28), new QueryCollector(this, null)), ViewModelKt.getViewModelScope(this));
        // Launched after every field is assigned, because ContainerLoadLauncher reads viewAllType
        // and may call loadPage right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new ContainerLoadLauncher(this, null), 3);
    }

    @Override
    public final StateFlow getState() {
        return this.uiState;
    }

    /**
     * Starts a load from offset as its own coroutine and returns at once. The page size is read
     * from the config on every call, so a changed config applies to the next page.
     */
    public final void loadPage(int offset) {
        int ovpPageSize = ((AppConfigUseCase) this.appConfig).getConfig().getOvpPageSize();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new UrlPathLoadSuspendLambda(this, offset, ovpPageSize, null), 3);
    }
}
