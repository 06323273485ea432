/*
 * A movie-detail action naming the movie to download; its equality, hash and text all derive from
 * that one movie.
 */
package app.moviedetail;

import app1001.common.domain.model.Movie;

import kotlin.jvm.internal.Intrinsics;

public final class AddDownloadAction implements MovieDetailAction {
  public final Movie movie;

  static {
    Movie.Companion companion = Movie.Companion;
  }

  public AddDownloadAction(Movie movie) {
    super();
    this.movie = movie;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AddDownloadAction)) return false;
    AddDownloadAction other_1 = (AddDownloadAction) other;
    // areEqual treats two null movies as equal.
    if (!Intrinsics.areEqual(this.movie, other_1.movie)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Agrees with equals, which compares only the movie, so equal actions hash alike.
    return this.movie.hashCode();
  }

  @Override
  public final String toString() {
    return "AddDownload(movie=" + this.movie + ")";
  }
}
