package app.download.viewmodel;

import kotlin.jvm.internal.Intrinsics;
/**
 * Action that marks to start filtering for downloads of the show with the [showId].
 *
 * @property showId the id of the show to filter
 */
public final class OnSetFilteringShowDownloads implements DownloadsEvent {

  public final String showId;

  public OnSetFilteringShowDownloads(final String showId) {
    // showId is never null past this check, which hashCode relies on.
    Intrinsics.checkNotNullParameter(showId, "showId");
    this.showId = showId;
  }

  /**
   * Equality and hashCode both use only showId, so two actions for the same show compare equal and
   * hash alike.
   */
  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnSetFilteringShowDownloads)) {
      return false;
    }
    final OnSetFilteringShowDownloads that = (OnSetFilteringShowDownloads) other;
    if (!Intrinsics.areEqual(this.showId, that.showId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.showId.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("OnSetFilteringShowDownloads(showId=");
    sb.append(this.showId);
    sb.append(')');
    return sb.toString();
  }
}
