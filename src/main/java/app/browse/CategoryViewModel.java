package app.browse;

import app1001.common.domain.model.Category;
import app1001.common.domain.model.cms.Page;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import app.settings.PreferencesRepository;

import app.content.ContentLookupUseCase;
import app.content.ContentSearchAdapter;

import domain.ContentLookup;
import domain.ContentSearch;

import app.localization.SharedHelpers;

import app.base.ViewModelBase;
import androidx.lifecycle.ViewModelKt;
import flows.ServiceLocator;

import kotlinx.coroutines.BuildersKt;
public final class CategoryViewModel extends ViewModelBase {
    public final Page page;
    public final String categoryId;
    public final Category.Type categoryType;
    public final ContentLookup contentLookup;
    public final ContentSearch contentSearch;
    public final MutableStateFlow state;
    public final ReadonlyStateFlow subscriptionState;

    public CategoryViewModel(Page page, String categoryTitle, String categoryId, Category.Type type, ContentLookupUseCase contentLookupUseCase, ContentSearchAdapter contentSearchAdapter, PreferencesRepository preferencesRepository) {
        this.page = page;
        this.categoryId = categoryId;
        this.categoryType = type;
        this.contentLookup = contentLookupUseCase;
        this.contentSearch = contentSearchAdapter;
        // Mask 250 gives the title passed in, empty items, isLoading true, MOVIE and a Category
        // grid, so the screen shows loading until the first page lands.
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new CategoryDataState(categoryTitle, true, 250));
        SharingStarted configurationKey = SharedHelpers.STARTED;
        // Starts from the stored subscription type until the flow emits.
        this.subscriptionState = ServiceLocator.stateIn(preferencesRepository.subscriptionFlow, ViewModelKt.getViewModelScope(this), configurationKey, preferencesRepository.getSubscriptionType());
        // Launched last so the coroutine only sees fields that are already assigned, including
        // state.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new CategoryInitCollector(this, null), 3);
    }

    @Override
    public final StateFlow getState() {
        return this.state;
    }
}
