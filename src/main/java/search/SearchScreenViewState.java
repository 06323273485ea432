/*
 * Immutable state of the whole search screen: three result rows, the query text field value, a
 * below-threshold flag, the page, an optional full asset and an error flag. Collectors never
 * change it in place; they build a replacement with copy$default, whose mask picks which fields
 * carry over. They then swap it into a MutableStateFlow with compareAndSet, which compares by
 * equals. equals and hashCode therefore cover all eight fields, with fullAsset the only one
 * allowed to be null.
 */
package search;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.MediaAsset;
import app1001.common.domain.model.cms.Page;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.internal.Intrinsics;
public final class SearchScreenViewState {
   /**
    * The only nullable field; AssetDetailCollector stores the loaded movie or show here.
    */
   public final Asset fullAsset;
   /**
    * Set true by a failed asset detail load and false by a successful one; the result collectors
    * carry it over unchanged.
    */
   public final boolean isError;
   public final boolean isQueryBelowThreshold;
   public final ModuleViewState movieResultsViewState;
   /**
    * Required: both the constructor and copy$default reject null.
    */
   public final Page page;
   public final ModuleViewState seriesResultsViewState;
   public final TextFieldValue searchQuery;
   public final ModuleViewState showResultsViewState;

   public SearchScreenViewState(ModuleViewState movieResultsViewState, ModuleViewState showResultsViewState, ModuleViewState seriesResultsViewState, TextFieldValue searchQuery, boolean isQueryBelowThreshold, Page page, Asset fullAsset, boolean isError) {
      Intrinsics.checkNotNullParameter(movieResultsViewState, "movieResultsViewState");
      Intrinsics.checkNotNullParameter(showResultsViewState, "showResultsViewState");
      Intrinsics.checkNotNullParameter(seriesResultsViewState, "seriesResultsViewState");
      Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
      Intrinsics.checkNotNullParameter(page, "page");
      this.movieResultsViewState = movieResultsViewState;
      this.showResultsViewState = showResultsViewState;
      this.seriesResultsViewState = seriesResultsViewState;
      this.searchQuery = searchQuery;
      this.isQueryBelowThreshold = isQueryBelowThreshold;
      this.page = page;
      this.fullAsset = fullAsset;
      this.isError = isError;
   }

   // Each set bit of mask keeps the matching value of state; cleared bits take the argument (the page becomes null).
   public static SearchScreenViewState copy$default(SearchScreenViewState state, ModuleViewState movieResults, ModuleViewState showResults, ModuleViewState seriesResults, TextFieldValue searchQuery, boolean isQueryBelowThreshold, MediaAsset fullAsset, boolean isError, int mask) {
      // Example: mask 254 sets every bit but 1, so only movieResults comes from the argument and
      // the other seven fields carry over; 253 and 251 do the same for bit 2 and bit 4.
      ModuleViewState movies = movieResults;
      if ((mask & 1) != 0) {
         movies = state.movieResultsViewState;
      }

      ModuleViewState shows = showResults;
      if ((mask & 2) != 0) {
         shows = state.showResultsViewState;
      }

      ModuleViewState series = seriesResults;
      if ((mask & 4) != 0) {
         series = state.seriesResultsViewState;
      }

      TextFieldValue query = searchQuery;
      if ((mask & 8) != 0) {
         query = state.searchQuery;
      }

      boolean belowThreshold = isQueryBelowThreshold;
      if ((mask & 16) != 0) {
         belowThreshold = state.isQueryBelowThreshold;
      }

      // Unlike the other fields, a cleared bit 32 yields null instead of an argument, and the
      // check below then throws; every mask passed here (63, 127, 251, 253, 254) has bit 32 set.
      Page page;
      if ((mask & 32) != 0) {
         page = state.page;
      } else {
         page = null;
      }

      // fullAsset may end up null: it is the only field with no null check.
      Asset asset = fullAsset;
      if ((mask & 64) != 0) {
         asset = state.fullAsset;
      }

      boolean error;
      if ((mask & 128) != 0) {
         error = state.isError;
      } else {
         error = isError;
      }

      // The checks run on the chosen values, so a null argument fails only when its bit is clear;
      // a set bit replaces it with the old non-null field, which is why the collectors can pass
      // null for rows they keep.
      Intrinsics.checkNotNullParameter(movies, "movieResultsViewState");
      Intrinsics.checkNotNullParameter(shows, "showResultsViewState");
      Intrinsics.checkNotNullParameter(series, "seriesResultsViewState");
      Intrinsics.checkNotNullParameter(query, "searchQuery");
      Intrinsics.checkNotNullParameter(page, "page");
      return new SearchScreenViewState(movies, shows, series, query, belowThreshold, page, asset, error);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchScreenViewState)) {
         return false;
      } else {
         SearchScreenViewState state = (SearchScreenViewState)other;
         if (!Intrinsics.areEqual(this.movieResultsViewState, state.movieResultsViewState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.showResultsViewState, state.showResultsViewState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.seriesResultsViewState, state.seriesResultsViewState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.searchQuery, state.searchQuery)) {
            return false;
         } else if (this.isQueryBelowThreshold != state.isQueryBelowThreshold) {
            return false;
         } else if (!Intrinsics.areEqual(this.page, state.page)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fullAsset, state.fullAsset)) {
            return false;
         } else {
            return this.isError == state.isError;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The same 31-multiplier fold as the row state, over all eight fields in declaration order.
      int result = this.movieResultsViewState.hashCode() * 31;
      result = (this.showResultsViewState.hashCode() + result) * 31;
      result = (this.seriesResultsViewState.hashCode() + result) * 31;
      result = (this.searchQuery.hashCode() + result) * 31;
      result = (result + Boolean.hashCode(this.isQueryBelowThreshold)) * 31;
      result = (this.page.hashCode() + result) * 31;
      // A null fullAsset contributes 0, which stays consistent with areEqual treating two nulls as
      // equal.
      Asset asset = this.fullAsset;
      int assetHash;
      if (asset == null) {
         assetHash = 0;
      } else {
         assetHash = asset.hashCode();
      }

      result = (result + assetHash) * 31;
      return Boolean.hashCode(this.isError) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SearchScreenViewState(movieResultsViewState=");
      builder.append(this.movieResultsViewState);
      builder.append(", showResultsViewState=");
      builder.append(this.showResultsViewState);
      builder.append(", seriesResultsViewState=");
      builder.append(this.seriesResultsViewState);
      builder.append(", searchQuery=");
      builder.append(this.searchQuery);
      builder.append(", isQueryBelowThreshold=");
      builder.append(this.isQueryBelowThreshold);
      builder.append(", page=");
      builder.append(this.page);
      builder.append(", fullAsset=");
      builder.append(this.fullAsset);
      builder.append(", isError=");
      builder.append(this.isError);
      builder.append(")");
      return builder.toString();
   }
}
