/*
 * Immutable snapshot of the movie-detail screen: the page, the loading and error flags, the movie,
 * the mobile-data download dialog flag and hasSeeAll. The mask constructor builds default states,
 * INITIAL among them, and copy derives a new state from an old one. In both, bit 1 is page, 2
 * isLoading, 4 isError, 8 movie, 16 the dialog flag and 32 hasSeeAll. Equality, hash and text
 * cover all six fields.
 */
package app.moviedetail;

import app1001.common.domain.model.Movie;
import app1001.common.domain.model.cms.Page;


import app1001.common.domain.model.download.DownloadState;
import app1001.common.domain.model.subscription.PremiumContentType;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailViewState {
  /**
   * Mask 63 gives an empty page, isLoading true, isError false and the placeholder movie; the
   * dialog flag and hasSeeAll are always false from this constructor.
   */
  public static final MovieDetailViewState INITIAL = new MovieDetailViewState(false, 63);

  public final boolean isDownloadOverMobileDataDialogVisible;
  public final boolean hasSeeAll;
  public final Movie movie;
  public final boolean isError;
  public final Page page;
  public final boolean isLoading;

  public MovieDetailViewState(Page page, boolean isLoading, boolean isError, Movie movie, boolean isDownloadOverMobileDataDialogVisible, boolean hasSeeAll) {
    // Page and movie must be non-null, and every path that builds a state passes through these
    // checks.
    Intrinsics.checkNotNullParameter(page, "page");
    Intrinsics.checkNotNullParameter(movie, "movie");
    this.page = page;
    this.isLoading = isLoading;
    this.isError = isError;
    this.movie = movie;
    this.isDownloadOverMobileDataDialogVisible = isDownloadOverMobileDataDialogVisible;
    this.hasSeeAll = hasSeeAll;
  }

  // Set bits of mask select the default value of the matching field
  public MovieDetailViewState(boolean isError, int mask) {
    // Bits 1 and 8 must be set, or page or movie is null and the checks above throw. isLoading has
    // no parameter: bit 2 gives true and a clear bit gives false. Bits 16 and 32 have no effect
    // here.
    this((mask & 1) != 0 ? Page.Companion.getEMPTY() : null, (mask & 2) != 0 ? true : false, (mask & 4) != 0 ? false : isError, (mask & 8) != 0 ? new Movie("", "", "", EmptyList.INSTANCE, EmptyList.INSTANCE, "", EmptyList.INSTANCE, "", EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, 0L, "", "", 0L, 0L, false, 0.0f, DownloadState.Idle, 0L, "", EmptyList.INSTANCE, PremiumContentType.Companion.free(), null, true, "", false, "", false, null, "", false) : null, false, false);
  }

  // Set bits of mask keep the state's value of the matching field
  public static MovieDetailViewState copy(MovieDetailViewState state, Page page, boolean isLoading, Movie movie, boolean isDownloadOverMobileDataDialogVisible, boolean hasSeeAll, int mask) {
    Page _page = (mask & 1) != 0 ? state.page : page;
    boolean _isLoading = (mask & 2) != 0 ? state.isLoading : isLoading;
    // isError has no parameter, so a clear bit 4 always resets it to false.
    boolean _isError = (mask & 4) != 0 ? state.isError : false;
    Movie _movie = (mask & 8) != 0 ? state.movie : movie;
    boolean _isDownloadOverMobileDataDialogVisible = (mask & 0x10) != 0 ? state.isDownloadOverMobileDataDialogVisible : isDownloadOverMobileDataDialogVisible;
    boolean _hasSeeAll = (mask & 0x20) != 0 ? state.hasSeeAll : hasSeeAll;
    // A null state throws here even when no mask bit made the lines above read it.
    state.getClass();
    // Example: reset() uses mask 47, keeping every field but the dialog flag, which it sets to
    // false. load() uses 56, setting its page, isLoading true and isError false while keeping the
    // rest.
    Intrinsics.checkNotNullParameter(_page, "page");
    Intrinsics.checkNotNullParameter(_movie, "movie");
    return new MovieDetailViewState(_page, _isLoading, _isError, _movie, _isDownloadOverMobileDataDialogVisible, _hasSeeAll);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof MovieDetailViewState)) return false;
    MovieDetailViewState other = (MovieDetailViewState) object;
    Page otherPage = other.page;
    if (!Intrinsics.areEqual(this.page, otherPage)) return false;
    if (this.isLoading != other.isLoading) return false;
    if (this.isError != other.isError) return false;
    if (!Intrinsics.areEqual(this.movie, other.movie)) return false;
    if (this.isDownloadOverMobileDataDialogVisible != other.isDownloadOverMobileDataDialogVisible) return false;
    return this.hasSeeAll == other.hasSeeAll;
  }

  @Override
  public final int hashCode() {
    // Uses all six fields that equals compares, so equal states hash alike.
    int result = this.page.hashCode() * 31;
    result = (result + Boolean.hashCode(this.isLoading)) * 31;
    result = (result + Boolean.hashCode(this.isError)) * 31;
    result = (this.movie.hashCode() + result) * 31;
    result = (result + Boolean.hashCode(this.isDownloadOverMobileDataDialogVisible)) * 31;
    return Boolean.hashCode(this.hasSeeAll) + result;
  }

  @Override
  public final String toString() {
    return "MovieDetailViewState(page=" + this.page + ", isLoading=" + this.isLoading + ", isError=" + this.isError + ", movie=" + this.movie + ", isDownloadOverMobileDataDialogVisible=" + this.isDownloadOverMobileDataDialogVisible + ", hasSeeAll=" + this.hasSeeAll + ")";
  }
}
