/*
 * Renders the downloads body in one of two modes chosen by filteringShowDetailId: the detail of
 * the matching show when the id is set, otherwise the full list with its loading flag. Each
 * callback is built from onEvent with a fixed integer code and remembered per onEvent, so
 * recompositions reuse the same objects. A separate composable wraps the manage-subscription body
 * in a content surface.
 */
package app.download.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemShow
import app.download.viewmodel.DownloadsViewState
import app.ui.compose.DownloadsList
import app.ui.compose.showDownloadShow
import kotlin.reflect.KFunction
import app.navigation.ContentSurface
import app.di.CallbackForwarder
import subscription.ui.ManageSubscriptionEventHandler
import subscription.ui.ManageSubscriptionViewState

@Composable
fun DownloadsListContent(
    onEvent: KFunction<*>,
    onItemClick: (DownloadItem) -> Unit,
    state: State<DownloadsViewState>
) {
    val stateValue = state.value
    if (stateValue.filteringShowDetailId.isNotEmpty()) {
        // first throws if no download has the filtered id, and the cast throws if the match is not
        // a show, so the filter must name a DownloadItemShow present in downloads.
        val showDownloadItem = stateValue.downloads
            .first { (it as DownloadItem).id == stateValue.filteringShowDetailId } as DownloadItemShow

        // Code 0 dispatches OnClearFilter, so leaving the detail resets the filter to empty and
        // returns to the list.
        val onBack = remember(onEvent) { DownloadsEventAction(onEvent, 0) }
        val onHandleEpisodeDownload = remember(onEvent) { CallbackForwarder(onEvent, 6) }
        val onDeleteEpisodeDownload = remember(onEvent) { CallbackForwarder(onEvent, 7) }
        showDownloadShow(
            showDownloadItem,
            onBack,
            onHandleEpisodeDownload,
            onDeleteEpisodeDownload,
            onItemClick
        )
    } else {
        val isLoading = stateValue.isLoading
        val downloads = stateValue.downloads
        val onShowClick = remember(onEvent) { CallbackForwarder(onEvent, 8) }
        val onPauseClick = remember(onEvent) { CallbackForwarder(onEvent, 9) }
        val onDeleteClick = remember(onEvent) { CallbackForwarder(onEvent, 10) }
        DownloadsList(
            isLoading,
            downloads,
            onShowClick,
            onPauseClick,
            onDeleteClick,
            onItemClick
        )
    }
}

@Composable
fun ManageSubscriptionContent(
    state: State<ManageSubscriptionViewState>,
    onItemClick: Function1<*, Unit>,
    onEvent: ManageSubscriptionEventHandler
) {
    ContentSurface(
        content = { ManageSubscriptionBody(state, onItemClick, onEvent) }
    )
}
