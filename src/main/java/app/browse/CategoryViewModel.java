/*
 * Drives a category screen. It owns the CategoryDataState flow, which starts as loading with the
 * given title. The first page load starts through CategoryInitCollector as soon as the view model
 * is built, and further loads start when the screen sends OnLoadNextPage. CategoryDataCollector
 * writes page results into the same flow. A subscription type StateFlow is also shared eagerly
 * from the preferences repository.
 */
package app.browse;

import app1001.common.domain.model.Category;
import app1001.common.domain.model.cms.Page;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import app.settings.PreferencesRepository;

import app.content.ContentLookupUseCase;
import app.content.ContentSearchAdapter;

import app.usecase.ContentLookup;
import app.domain.ContentSearchSource;


import app.base.ViewModelBase;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class CategoryViewModel extends ViewModelBase {
    public final Page page;
    public final String categoryId;
    public final Category.Type categoryType;
    public final ContentLookup contentLookup;
    public final ContentSearchSource contentSearch;
    public final MutableStateFlow state;
    public final StateFlow subscriptionState;

    public CategoryViewModel(Page page, String categoryTitle, String categoryId, Category.Type type, ContentLookupUseCase contentLookupUseCase, ContentSearchAdapter contentSearchAdapter, PreferencesRepository preferencesRepository) {
        this.page = page;
        this.categoryId = categoryId;
        this.categoryType = type;
        this.contentLookup = contentLookupUseCase;
        this.contentSearch = contentSearchAdapter;
        // Mask 250 gives the passed title, isLoading true, no items, no error, offset 0, and MOVIE
        // with a Category grid.
        this.state = StateFlowKt.MutableStateFlow(new CategoryDataState(categoryTitle, true, 250));
        SharingStarted configurationKey = SharingStarted.Companion.getEagerly();
        // Eager sharing starts collecting at once in viewModelScope, and getSubscriptionType
        // supplies the value seen before the first emission.
        this.subscriptionState = FlowKt.stateIn(preferencesRepository.subscriptionFlow, ViewModelKt.getViewModelScope(this), configurationKey, preferencesRepository.getSubscriptionType());
        // This launch comes after state is assigned because viewModelScope may run the coroutine
        // immediately, and the collectors read the state flow from this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoryInitCollector(this, null));
    }

    @Override
    public final StateFlow getState() {
        return this.state;
    }

    /**
     * Only a next-page request starts a load, in the view model scope; other events are dropped.
     */
    public final void processEvent(CategoryEvent event) {
        if (event instanceof OnLoadNextPage) {
            // Each event launches an independent coroutine, so repeated events start repeated
            // loads.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CategoryLoadKt.categoryPageLoader(this, ((OnLoadNextPage) event).offset));
        }
    }
}
