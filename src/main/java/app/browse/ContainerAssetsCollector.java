/*
 * Folds each page result for ContainerViewModel into its uiState. A success appends the page's
 * items, takes the page's offset and more-pages flag, and clears the loading and error flags. It
 * also re-derives the asset type from the page's first item and the grid template from the view
 * model's template name. A failure only sets the error flag and clears loading. The whole new
 * state is built inside a compare-and-set loop, so a retry rebuilds it from the latest value.
 */
package app.browse;

import content.Results;
import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.cms.Container;

import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import content.ContainerContent;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowCollector;
public final class ContainerAssetsCollector implements FlowCollector {
    public final ContainerViewModel viewModel;

    public ContainerAssetsCollector(ContainerViewModel containerViewModel) {
        this.viewModel = containerViewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        ContainerViewModel containerViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = containerViewModel.uiState;
        // The result is unboxed once outside the loop; only the state is re-read on each retry.
        Object result = Results.unbox(obj);
        Object value;
        CategoryDataState next;
        do {
            value = mutableStateFlow.getValue();
            CategoryDataState categoryDataState = (CategoryDataState) value;
            if (Results.exceptionOrNull(result) == null) {
                ContainerContent pageResult = (ContainerContent) result;
                // The existing items come first, followed by the new page's items.
                List plus = CollectionsKt.plus((Collection) categoryDataState.items, (Iterable) pageResult.items);
                Asset asset = (Asset) CollectionsKt.firstOrNull(pageResult.items);
                // An empty page gives SHOW. A first item that is a Movie gives MOVIE, a Show or
                // Episode gives SHOW, and anything else gives MOVIE. Only the first item is
                // checked, so a mixed page takes the type of its first asset.
                AssetType assetType = asset != null ? asset instanceof Movie ? AssetType.MOVIE : (asset instanceof Show) || (asset instanceof Episode) ? AssetType.SHOW : AssetType.MOVIE : AssetType.SHOW;
                int offset = pageResult.offset;
                // map the container template name to the grid's item type
                ContainerKind kind;
                // A Java string switch throws NullPointerException on a null containerTemplate;
                // any unlisted name falls back to CATEGORY.
                switch (containerViewModel.containerTemplate) {
                    case "RECOMMENDATIONS":
                        kind = ContainerKind.RECOMMENDATIONS;
                        break;
                    case "WIDE":
                        kind = ContainerKind.WIDE;
                        break;
                    case "CONTINUE_WATCHING":
                        kind = ContainerKind.CONTINUE_WATCHING;
                        break;
                    case "CATEGORY":
                        kind = ContainerKind.CATEGORY;
                        break;
                    case "PORTRAIT":
                        kind = ContainerKind.PORTRAIT;
                        break;
                    default:
                        kind = ContainerKind.CATEGORY;
                        break;
                }
                // The branches go by ContainerKind's declaration order, so reordering its
                // constants changes which item type each kind gets. Ordinals 0 and 4 give Wide, 1
                // gives Portrait, and 2 and 3 give Category.
                int ordinal = kind.ordinal();
                Container.ItemType type;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                type = Container.ItemType.Wide.INSTANCE;
                            } else {
                                type = Container.ItemType.Category.INSTANCE;
                            }
                        } else {
                            type = Container.ItemType.Category.INSTANCE;
                        }
                    } else {
                        type = Container.ItemType.Portrait.INSTANCE;
                    }
                } else {
                    type = Container.ItemType.Wide.INSTANCE;
                }
                // Mask 1 keeps only the title; every other field comes from the arguments above.
                // Example: 10 loaded items plus a page starting with a Movie give the combined
                // list and MOVIE.
                next = CategoryDataState.copy(categoryDataState, plus, false, false, offset, pageResult.hasMorePage, assetType, new Container.Template.Grid(type), 1);
            } else {
                // Mask 243 keeps everything but the two flags, so isLoading becomes false and
                // isError true.
                next = CategoryDataState.copy(categoryDataState, null, false, true, 0, false, null, null, 243);
            }
        } while (!mutableStateFlow.compareAndSet(value, next));
        return Unit.INSTANCE;
    }
}
