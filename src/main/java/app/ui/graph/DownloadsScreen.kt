/*
 * Connects the downloads screen to DownloadsViewModel, obtained through Hilt. The view model's
 * state flow is mirrored into a Compose state and passed to DownloadsScreenContent together with
 * an event handler built once per view model.
 */
package app.ui.graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.download.ui2.DownloadsScreenContent
import app.download.ui2.DownloadsViewModelEventHandler
import app.download.viewmodel.DownloadsViewModel
import app.download.viewmodel.DownloadsViewState

/**
 * The downloads destination: the view model's state and events for DownloadsScreenContent; a
 * finished title's media goes to [openPlayer].
 */
@Composable
fun DownloadsScreen(openPlayer: (Any) -> Unit) {
    val viewModel: DownloadsViewModel = hiltViewModel()
    // The handler is rebuilt only when a different view model instance is returned.
    val onEvent = remember(viewModel) { DownloadsViewModelEventHandler(viewModel) }
    // Seeding with the flow's current value gives the content a state on the first frame, before
    // collection starts.
    val state = remember(viewModel) { mutableStateOf(viewModel.state.value as DownloadsViewState) }
    // The collection is cancelled when the screen leaves composition and restarts only if the view
    // model instance changes.
    LaunchedEffect(viewModel) { viewModel.state.collect { state.value = it as DownloadsViewState } }
    DownloadsScreenContent(onEvent, state, openPlayer)
}
