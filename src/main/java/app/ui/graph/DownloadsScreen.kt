package app.ui.graph

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.download.ui2.DownloadItemRow
import app.download.ui2.DownloadsViewModelEventHandler
import app.download.ui2.ShowRowContent
import app.download.viewmodel.DownloadsViewModel
import app.download.viewmodel.DownloadsViewState
import app.download.viewmodel.OnClearFilter
import app.download.viewmodel.OnDeleteDownload
import app.download.viewmodel.OnHandleDownload
import app.download.viewmodel.OnSetFilteringShowDownloads
import app1001.common.domain.model.createDownloadMedia
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemShow
import tv.app1001.android.R

/**
 * The downloads screen in its plainest form: the downloaded titles (each a [DownloadItemRow], a
 * show a [ShowRowContent]), a show's episodes once the show is picked; a finished title plays offline from its thumbnail, its
 * state button handles the download, and its Delete removes it. Events go
 * to the view model through [DownloadsViewModelEventHandler].
 */
@Composable
fun DownloadsScreen(openPlayer: (Any) -> Unit) {
    val viewModel: DownloadsViewModel = hiltViewModel()
    val onEvent = remember(viewModel) { DownloadsViewModelEventHandler(viewModel) }
    val state by viewModel.state.collectAsState()
    val current = state as DownloadsViewState
    val show = current.downloads.firstOrNull { (it as DownloadItem).id == current.filteringShowDetailId } as? DownloadItemShow
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        if (show != null) {
            Text(show.title, Modifier.clickable { onEvent(OnClearFilter) }.padding(vertical = 8.dp))
        }
        for (item in show?.downloadedEpisodes ?: current.downloads) {
            val download = item as DownloadItem
            if (download is DownloadItemShow) {
                Box(Modifier.clickable { onEvent(OnSetFilteringShowDownloads(download.id)) }) { ShowRowContent(100f, download) }
            } else {
                DownloadItemRow(100f, download, { openPlayer(createDownloadMedia(download)) }, { onEvent(OnHandleDownload(it as DownloadItem)) })
                TextButton({ onEvent(OnDeleteDownload(download.id)) }) { Text(stringResource(R.string.download_delete_confirmation_title)) }
            }
        }
    }
}
