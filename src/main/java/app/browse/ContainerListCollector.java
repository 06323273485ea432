/*
 * Replaces ContainerViewModel's items with each emitted list instead of appending, and sets the
 * offset to the list's size. Mask 161 keeps title, hasMorePage and template, clears loading and
 * error, and sets the asset type to SHOW. Example: a list of 12 gives offset 12.
 */
package app.browse;

import app1001.common.domain.model.cms.Container;

import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
public final class ContainerListCollector implements FlowCollector {
    public final ContainerViewModel viewModel;

    public ContainerListCollector(ContainerViewModel containerViewModel) {
        this.viewModel = containerViewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value = mutableStateFlow.getValue();
        if (mutableStateFlow.compareAndSet(value, CategoryDataState.copy((CategoryDataState) value, list, false, false, list.size(), false, AssetType.SHOW, (Container.Template.Grid) null, 161))) {
            return Unit.INSTANCE;
        }
        // The first compare-and-set lost to a concurrent update, so the same copy is retried
        // against each fresh value until one succeeds.
        while (true) {
            Object value2 = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value2, CategoryDataState.copy((CategoryDataState) value2, list, false, false, list.size(), false, AssetType.SHOW, (Container.Template.Grid) null, 161))) {
                return Unit.INSTANCE;
            }
        }
    }
}
