/*
 * Collects ProgramListViewModel's state and keeps the pager, the date and channel picker flags and
 * the picker scroll in remembered state. datePagerContent draws the guide from all of these. A
 * ProgramsCollector, given the pager, the event handler and the state, runs in an effect until the
 * pager or handler changes. The handler is also provided as LocalProgramListEvents, so nested
 * items can send events without it being passed down.
 */
package app.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.preview.ChannelPickerState
import app.compose.preview.LocalProgramListEvents
import app.compose.preview.ProgramEventHandler
import app.compose.preview.ProgramsCollector
import app.compose.preview.datePagerContent
import app.programlist.ProgramListViewModel
import app1001.common.domain.model.cms.Page
import com.google.accompanist.pager.rememberPagerState

/**
 * The TV guide (route "epg"): [ProgramListViewModel]'s channels and the selected channel's
 * programmes of the selected day, drawn by datePagerContent; paging to a channel selects it, a
 * programme opens its details.
 */
@Composable
fun EpgScreen(
    page: Page,
    onAssetClick: (Any) -> Unit,
    openPlayer: (Any) -> Unit,
    viewModel: ProgramListViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsState()
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()
    val showDatePicker = remember { mutableStateOf(false) }
    val showChannelPicker = remember { mutableStateOf(false) }
    val scrollRequested = remember { mutableStateOf(false) }
    val channelPicker = remember { ChannelPickerState(ScrollState(0)) }
    // The handler is remembered per view model, so the effect keyed on it does not restart on
    // every recomposition.
    val onEvent = remember(viewModel) { ProgramEventHandler(viewModel) }
    LaunchedEffect(pagerState, onEvent) { ProgramsCollector(pagerState, onEvent::invoke, state, null).invoke(this) }
    CompositionLocalProvider(LocalProgramListEvents provides onEvent) {
        // datePagerContent returns content that is invoked here, inside the provider, so it sees
        // the local.
        datePagerContent(pagerState, state, scope, onEvent, showDatePicker, showChannelPicker, scrollRequested, onAssetClick, channelPicker)()
    }
}
