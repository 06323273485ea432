package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.programlist.ProgramListViewModel
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.cms.Page
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val TIME = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())

/**
 * The TV guide (route "epg") in its plainest form: the channels to pick from and the selected
 * channel's programmes of the day; a programme opens its details, the channel plays its programme on air.
 */
@Composable
fun EpgScreen(
    page: Page,
    onAssetClick: (Any) -> Unit,
    openPlayer: (Any) -> Unit,
    viewModel: ProgramListViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(page.title)
        when {
            state.isLoading -> Text("…")
            state.isError && state.channels.isEmpty() -> Text("The guide can't be loaded")
        }
        Row {
            state.channels.forEachIndexed { index, channel ->
                channel as Channel
                if (index == state.selectedChannelIndex) {
                    Button(onClick = { state.programs.getOrNull(state.startingProgramIndex)?.let { openPlayer(createMedia(it as Program)) } }, Modifier.padding(end = 8.dp)) { Text(channel.title) }
                } else {
                    OutlinedButton(onClick = { viewModel.selectChannel(index) }, Modifier.padding(end = 8.dp)) { Text(channel.title) }
                }
            }
        }
        state.programs.forEachIndexed { index, program ->
            program as Program
            val time = TIME.format(Instant.ofEpochMilli(program.startTime)) + "–" + TIME.format(Instant.ofEpochMilli(program.endTime))
            val now = if (index == state.startingProgramIndex) " •" else ""
            Text("$time  ${program.title}$now", Modifier.clickable { onAssetClick(program) }.padding(vertical = 4.dp))
        }
    }
}
