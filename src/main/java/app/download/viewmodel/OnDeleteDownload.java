/*
 * Event from the downloads view that asks for one download to be removed, identifying it only by
 * its id string.
 */
package app.download.viewmodel;

import kotlin.jvm.internal.Intrinsics;
/**
 * Action to delete the download with the given [downloadId].
 *
 * @property downloadId The id of the download
 */
public final class OnDeleteDownload implements DownloadsEvent {

  public final String downloadId;

  public OnDeleteDownload(final String downloadId) {
    // A null id throws at construction, so consumers can rely on downloadId being set.
    Intrinsics.checkNotNullParameter(downloadId, "downloadId");
    this.downloadId = downloadId;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnDeleteDownload)) {
      return false;
    }
    final OnDeleteDownload that = (OnDeleteDownload) other;
    // Two events are equal exactly when their ids are equal, which matches hashCode, since it uses
    // the id's hash alone.
    if (!Intrinsics.areEqual(this.downloadId, that.downloadId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.downloadId.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("OnDeleteDownload(downloadId=");
    sb.append(this.downloadId);
    sb.append(')');
    return sb.toString();
  }
}
