/*
 * Event carrying a whole download item to be handled, so the receiver has the item's state as well
 * as its id.
 */
package app.download.viewmodel;

import app1001.common.domain.model.download.DownloadItem;

import kotlin.jvm.internal.Intrinsics;
/**
 * Action to handle the given [downloadItem].
 *
 * @property downloadItem the download item to handle
 */
public final class OnHandleDownload implements DownloadsEvent {

  public final DownloadItem downloadItem;

  public OnHandleDownload(final DownloadItem downloadItem) {
    // A null item throws at construction.
    Intrinsics.checkNotNullParameter(downloadItem, "downloadItem");
    this.downloadItem = downloadItem;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnHandleDownload)) {
      return false;
    }
    final OnHandleDownload that = (OnHandleDownload) other;
    // Equality and the hash both delegate to the item, so two events match exactly when their
    // items are equal by the item's own equals.
    if (!Intrinsics.areEqual(this.downloadItem, that.downloadItem)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.downloadItem.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("OnHandleDownload(downloadItem=");
    sb.append(this.downloadItem);
    sb.append(')');
    return sb.toString();
  }
}
