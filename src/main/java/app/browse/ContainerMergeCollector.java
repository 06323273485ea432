/*
 * Merges each page result into ContainerViewModel's uiState as a set union rather than a plain
 * append, so an item already shown is not repeated. On failure it sets the error flag and keeps
 * the loaded items. Each update is a copy made inside a compare-and-set loop.
 */
package app.browse;

import content.Results;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import content.ContainerContent;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowCollector;
public final class ContainerMergeCollector implements FlowCollector {
    public final ContainerViewModel viewModel;

    public ContainerMergeCollector(ContainerViewModel containerViewModel) {
        this.viewModel = containerViewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object result = Results.unbox(obj);
        Object value;
        CategoryDataState next;
        do {
            value = mutableStateFlow.getValue();
            CategoryDataState categoryDataState = (CategoryDataState) value;
            if (Results.exceptionOrNull(result) == null) {
                ContainerContent pageResult = (ContainerContent) result;
                Iterable items = (Iterable) categoryDataState.items;
                Iterable other = (Iterable) pageResult.items;
                // union of the current items and the new page, without duplicates
                Set set = CollectionsKt.toMutableSet(items);
                CollectionsKt.addAll(set, other);
                // Mask 193 keeps title, assetType and template; offset and hasMorePage come from
                // the page.
                next = CategoryDataState.copy(categoryDataState, CollectionsKt.toList(set), false, false, pageResult.offset, pageResult.hasMorePage, null, null, 193);
            } else {
                next = CategoryDataState.copy(categoryDataState, null, false, true, 0, false, null, null, 243);
            }
        } while (!mutableStateFlow.compareAndSet(value, next));
        return Unit.INSTANCE;
    }
}
