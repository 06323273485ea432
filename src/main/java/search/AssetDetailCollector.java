/*
 * Applies the outcome of a single-asset detail load to the view model's screen state. emit unwraps
 * the result and follows the branch chosen by assetType. It then swaps a copied
 * SearchScreenViewState into viewState inside a compareAndSet retry loop, so an update made
 * between the read and the write is not overwritten. Success stores the asset and clears isError;
 * failure sets isError. Nothing here suspends, and each branch returns Unit.
 */
package search;

import content.Results;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Show;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
public final class AssetDetailCollector implements FlowCollector {
   // 0 collects a movie, any other value a show.
   public final int assetType;
   /**
    * Owner of viewState, the only state this collector writes.
    */
   public final SearchViewModel viewModel;

   public AssetDetailCollector(SearchViewModel viewModel, int assetType) {
      this.assetType = assetType;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      int assetType = this.assetType;
      SearchViewModel viewModel = this.viewModel;
      switch (assetType) {
         case 0: {
            // The code treats a null exceptionOrNull as success and casts the value to Movie only
            // in that case.
            Object result = Results.unbox(value);
            if (Results.exceptionOrNull(result) == null) {
               Movie movie = (Movie)result;
               MutableStateFlow state = viewModel.viewState;
               Object current;
               // Retries until compareAndSet accepts the value read at the top, so each copy
               // starts from the latest state. Mask 63 clears bits 64 and 128: the movie becomes
               // fullAsset and isError becomes false.
               do {
                  current = state.getValue();
               } while(!state.compareAndSet(current, SearchScreenViewState.copy$default((SearchScreenViewState)current, null, null, null, null, false, movie, false, 63)));
            } else {
               MutableStateFlow state = viewModel.viewState;
               Object current;
               do {
                  current = state.getValue();
               } while(!state.compareAndSet(current, SearchScreenViewState.copy$default((SearchScreenViewState)current, null, null, null, null, false, null, true, 127)));
            }

            return unit;
         }
         default: {
            Object result = Results.unbox(value);
            if (Results.exceptionOrNull(result) == null) {
               Show show = (Show)result;
               MutableStateFlow state = viewModel.viewState;
               Object current;
               do {
                  current = state.getValue();
               } while(!state.compareAndSet(current, SearchScreenViewState.copy$default((SearchScreenViewState)current, null, null, null, null, false, show, false, 63)));
            } else {
               MutableStateFlow state = viewModel.viewState;
               Object current;
               do {
                  current = state.getValue();
               } while(!state.compareAndSet(current, SearchScreenViewState.copy$default((SearchScreenViewState)current, null, null, null, null, false, null, true, 63)));
            }

            return unit;
         }
      }
   }
}
