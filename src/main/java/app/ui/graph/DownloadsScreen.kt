package app.ui.graph

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.download.viewmodel.DownloadsViewModel
import app.download.viewmodel.DownloadsViewState
import app1001.common.domain.model.createDownloadMedia
import app1001.common.domain.model.download.DownloadItem

/**
 * The downloads screen in its plainest form: the downloaded titles; one plays offline on a click.
 */
@Composable
fun DownloadsScreen(openPlayer: (Any) -> Unit) {
    val viewModel: DownloadsViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        for (item in (state as DownloadsViewState).downloads) {
            val download = item as DownloadItem
            Text(download.title, Modifier.clickable { openPlayer(createDownloadMedia(download)) }.padding(vertical = 8.dp))
        }
    }
}
