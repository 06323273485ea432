/*
 * Folds each loaded page of results into seriesResultsViewState of the view model's screen state.
 * On success the page's items replace the row's items when the stored offset is 0 and are appended
 * otherwise, and the page's offset and hasMorePage are stored with both flags cleared. On failure
 * the row keeps its items and paging and only isError is set. Updates go through a compareAndSet
 * retry loop on viewState, and nothing here suspends.
 */
package search;

import content.Results;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import content.ContainerContent;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.List;

public final class ShowResultsCollector implements FlowCollector {
   public final SearchViewModel viewModel;

   public ShowResultsCollector(SearchViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Object result = Results.unbox(value);
      Throwable error = Results.exceptionOrNull(result);
      SearchViewModel viewModel = this.viewModel;
      if (error == null) {
         ContainerContent page = (ContainerContent)result;
         MutableStateFlow state = viewModel.viewState;
         Object current;
         SearchScreenViewState screen;
         ModuleViewState series;
         List items;
         // The read and merge repeat on every failed compareAndSet, so no page is appended to an
         // outdated list; mask 387 takes items, flags and paging from the page, and outer mask 251
         // replaces only seriesResultsViewState.
         do {
            current = state.getValue();
            screen = (SearchScreenViewState)current;
            series = screen.seriesResultsViewState;
            // The first page replaces the list, later pages are appended.
            if (series.offset == 0) {
               items = page.items;
            } else {
               Collection existing = (Collection)series.items;
               items = CollectionsKt.plus(existing, (Iterable)page.items);
            }
         } while(!state.compareAndSet(current, SearchScreenViewState.copy$default(screen, null, null, ModuleViewState.copy$default(series, items, false, false, page.offset, page.hasMorePage, 387), null, false, null, false, 251)));
      } else {
         // Mask 487 keeps the row's items, offset and paging and sets isLoading false and isError
         // true; outer mask 251 changes only seriesResultsViewState.
         MutableStateFlow state = viewModel.viewState;
         Object current;
         SearchScreenViewState screen;
         do {
            current = state.getValue();
            screen = (SearchScreenViewState)current;
         } while(!state.compareAndSet(current, SearchScreenViewState.copy$default(screen, null, null, ModuleViewState.copy$default(screen.seriesResultsViewState, null, false, true, 0, false, 487), null, false, null, false, 251)));
      }

      return Unit.INSTANCE;
   }
}
