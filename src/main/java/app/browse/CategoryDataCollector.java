/*
 * Folds each page result for CategoryViewModel into its state flow. A success appends the page's
 * items and takes the page's offset and more-pages flag. A failure marks the state as an error and
 * leaves the loaded items in place. Both branches update through the same read, copy and
 * compare-and-set loop on one MutableStateFlow.
 */
package app.browse;

import content.Results;
import app1001.common.domain.model.cms.Container;

import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import content.ContainerContent;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowCollector;
public final class CategoryDataCollector implements FlowCollector {
    public final CategoryViewModel viewModel;

    public CategoryDataCollector(CategoryViewModel categoryViewModel) {
        this.viewModel = categoryViewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        // The incoming value is a boxed Result; after unboxing, exceptionOrNull tells a success
        // from a failure.
        Object result = Results.unbox(obj);
        Throwable error = Results.exceptionOrNull(result);
        CategoryViewModel categoryViewModel = this.viewModel;
        if (error == null) {
            ContainerContent pageResult = (ContainerContent) result;
            MutableStateFlow mutableStateFlow = categoryViewModel.state;
            Object value;
            CategoryDataState categoryDataState;
            boolean empty;
            Collection items;
            // Mask 193 keeps title, assetType and template. The new page's items come after the
            // existing ones, and an empty page sets isError.
            do {
                // The value is re-read on every pass because compareAndSet fails if another update
                // lands between getValue and the set. The copy is then rebuilt from the newer
                // state, so neither update is lost. Example: 20 loaded items plus a page of 10
                // give 30 items with isLoading false.
                value = mutableStateFlow.getValue();
                categoryDataState = (CategoryDataState) value;
                empty = pageResult.items.isEmpty();
                items = (Collection) categoryDataState.items;
            } while (!mutableStateFlow.compareAndSet(value, CategoryDataState.copy(categoryDataState, CollectionsKt.plus(items, (Iterable) pageResult.items), false, empty, pageResult.offset, pageResult.hasMorePage, (AssetType) null, (Container.Template.Grid) null, 193)));
        } else {
            MutableStateFlow mutableStateFlow2 = categoryViewModel.state;
            Object value2;
            // Mask 243 keeps title, items, offset, hasMorePage, assetType and template, so a
            // failed load only clears isLoading and sets isError.
            do {
                value2 = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value2, CategoryDataState.copy((CategoryDataState) value2, (List) null, false, true, 0, false, (AssetType) null, (Container.Template.Grid) null, 243)));
        }
        return Unit.INSTANCE;
    }

}
