/*
 * Immutable snapshot of the downloads view held by the view model's state flow. EMPTY seeds that
 * flow, and FilterDownloadsCoroutine builds each new snapshot from the latest grouped download
 * list. Value equality over all three fields lets a state flow treat an identical new snapshot as
 * no change.
 */
package app.download.viewmodel;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
/**
 * Observable state of the downloads view.
 *
 * @property isLoading True, if the downloads are currently loading
 * @property filteringShowDetailId Id of the show whose downloads are filtered, or empty
 * @property downloads List of assets that are currently downloaded
 */
public final class DownloadsViewState {

    // SECTION: Members -------------------------------------------------------------------------

    public static final DownloadsViewState EMPTY = new DownloadsViewState("",
            EmptyList.INSTANCE, false);
    /**
     * An empty string means no show filter; FilterDownloadsCoroutine treats a length of zero as
     * not filtering.
     */
    public final String filteringShowDetailId;
    public final List downloads;
    public final boolean isLoading;

    public DownloadsViewState(final String filteringShowDetailId,
                              final List downloads, final boolean isLoading) {
        // Neither reference may be null, and a null for either throws here, so code that reads a
        // state never needs null checks on these fields.
        Intrinsics.checkNotNullParameter(filteringShowDetailId, "filteringShowDetailId");
        Intrinsics.checkNotNullParameter(downloads, "downloads");
        this.filteringShowDetailId = filteringShowDetailId;
        this.downloads = downloads;
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadsViewState)) {
            return false;
        }
        final DownloadsViewState that = (DownloadsViewState) other;
        // The cheapest field is compared first; downloads is compared last through the list's own
        // equals, which walks its elements.
        if (this.isLoading != that.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filteringShowDetailId, that.filteringShowDetailId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloads, that.downloads)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields as equals with the 31-multiplier pattern, so equal states
        // always hash alike.
        int result = Boolean.hashCode(this.isLoading);
        result = 31 * result + this.filteringShowDetailId.hashCode();
        result = 31 * result + this.downloads.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DownloadsViewState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", filteringShowDetailId=");
        sb.append(this.filteringShowDetailId);
        sb.append(", downloads=");
        sb.append(this.downloads);
        sb.append(')');
        return sb.toString();
    }
}
