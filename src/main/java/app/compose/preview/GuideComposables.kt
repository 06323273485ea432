package app.compose.preview

import android.widget.CalendarView
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.compose.colorAndroidView
import app.compose.theme.AppTheme
import app.programlist.ProgramListAction
import app.programlist.ProgramListViewState
import app.programlist.UpdateDate
import app.programlist.epochMillis
import app.ui.compose.AsyncImage
import app.ui.compose.ProgressBar
import app.ui.compose.getAppColors
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.Program
import com.google.accompanist.pager.PagerState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/*
 * The TV guide's own composables that its first-commit pieces (datePagerContent, ProgramItemContent,
 * ChannelItemContent, the restart lambdas) call: the date and channel bars, a channel's programmes,
 * the programme card, the pickers.
 */

private val DAY = DateTimeFormatter.ofPattern("EEE d MMM")

@Composable
private fun textColor() = Color(getAppColors().getColorOnBackground().toULong())

/** Where the channel picker (ChannelPickerOverlay) is scrolled to. */
class ChannelPickerState(val scrollState: ScrollState)

/** The bar over the guide: the channel picker's button and the day shown (a tap opens the date picker). */
@Composable
fun DateSelector(date: LocalDate, onDateClick: () -> Unit, onChannelClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onChannelClick, modifier = Modifier.testTag("guide_channels")) {
            Icon(Icons.Filled.List, contentDescription = null, tint = textColor())
        }
        Row(Modifier.weight(1f).clickable(onClick = onDateClick).testTag("guide_date"), horizontalArrangement = Arrangement.Center) {
            Icon(Icons.Filled.DateRange, contentDescription = null, tint = textColor())
            Text(DAY.format(date), Modifier.padding(start = 8.dp), color = textColor())
        }
    }
}

/** One tab per channel (its logo); a tap pages to the channel and then [onTabClick]. */
@Composable
fun ChannelTabs(pagerState: PagerState, channels: List<*>, modifier: Modifier, onTabClick: () -> Unit) {
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    LazyRow(modifier) {
        channelItemContent(channels as List<Channel>, pagerState.currentPage) { index ->
            scope.launch { pagerState.animateScrollToPage(index) }
            onTabClick()
        }
    }
}

/** A page of the guide: the selected channel's programmes of the day, from [listState]'s position. */
@Composable
fun ProgramPage(listState: LazyListState, state: State<ProgramListViewState>, onProgramClick: (Program) -> Unit) {
    val channel = state.value.channels.getOrNull(state.value.selectedChannelIndex) as Channel?
    LazyProgramColumn(state.value.programs, Modifier.fillMaxSize(), listState, 1f, ProgramItemContent(channel, onProgramClick))
}

/** [items] in a column; each is drawn by [itemContent] (a ProgramItemContent) with its padding. */
@Composable
fun LazyProgramColumn(items: List<*>, modifier: Modifier, state: LazyListState, weight: Float, itemContent: Function5<*, *, *, *, *, *>) {
    @Suppress("UNCHECKED_CAST")
    val content = itemContent as Function5<LazyItemScope, Any?, PaddingValues, Composer, Int, Unit>
    LazyColumn(modifier, state) {
        items(items) { item -> content(this, item, PaddingValues(horizontal = 16.dp, vertical = 4.dp), currentComposer, 0) }
    }
}

/** [channel]'s programmes from [channels] (the guide's list), each tap going to [onClick]. */
@Composable
fun ChannelPrograms(channel: Channel, channels: List<*>, modifier: Modifier, state: LazyListState, weight: Float, onClick: (Program) -> Unit) {
    val programs = channels.filterIsInstance<Program>().filter { it.channelId == channel.id }
    LazyProgramColumn(programs, modifier, state, weight, ProgramItemContent(channel, onClick))
}

/** A programme: its time, backdrop, title and channel logo, with how much of it has been watched. */
@Composable
fun ProgramCard(modifier: Modifier, time: String, backdrop: Image, title: String, subtitle: String, logo: Image, progress: Float) {
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.width(120.dp).aspectRatio(16f / 9f).background(AppTheme.colors.panelBackground)) {
            AsyncImage(backdrop, null, Modifier.fillMaxSize())
            AsyncImage(logo, null, Modifier.size(24.dp).align(Alignment.TopStart))
        }
        Column(Modifier.padding(start = 12.dp)) {
            Text(time, color = textColor())
            Text(title, color = textColor())
            if (subtitle.isNotEmpty()) Text(subtitle, color = textColor())
            if (progress > 0f) ProgressBar(progress, Modifier.width(120.dp))
        }
    }
}

/** The programmes in a grid, the one at [selectedIndex] marked; a tap hands its index on. */
@Composable
fun ChannelGrid(modifier: Modifier, channelItems: List<Program>, selectedIndex: Int, onItemClick: (Int) -> Unit) {
    LazyVerticalGrid(GridCells.Adaptive(160.dp), modifier, content = ProgramGridContent(selectedIndex, channelItems, onItemClick))
}

/** A cell of the programme grid: the programme at [startIndex] of [items]. */
@Composable
fun ProgramGridItem(startIndex: Int, items: List<Program>, onItemClick: (Int) -> Unit) {
    val program = items.getOrNull(startIndex) ?: return
    Text(program.title, Modifier.padding(8.dp).clickable { onItemClick(startIndex) }, color = textColor())
}

/** The date picker over the guide: choosing a day sends it (UpdateDate) to the guide's events and closes the picker. */
@Composable
fun DatePickerOverlay(scope: CoroutineScope, state: State<ProgramListViewState>, showDatePicker: MutableState<Boolean>) {
    val value = state.value
    val onEvent = LocalProgramListEvents.current
    Dialog(onDismissRequest = { showDatePicker.value = false }) {
        Column(Modifier.fillMaxWidth().background(AppTheme.colors.panelBackground)) {
            colorAndroidView(
                epochMillis(value.selectedDate.atStartOfDay()), epochMillis(value.epgStartDay), epochMillis(value.epgEndDay),
            ) { millis ->
                scope.launch { onEvent(UpdateDate(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate())) }
                showDatePicker.value = false
            }
            TextButton(onClick = { showDatePicker.value = false }) { Text("✕", color = textColor()) }
        }
    }
}

/** The guide's event handler (ProgramEventHandler), for the pickers over it. */
val LocalProgramListEvents = staticCompositionLocalOf<(ProgramListAction) -> Unit> { {} }

/** The channel picker over the guide: a tap on a channel pages to it and closes the picker. */
@Composable
fun ChannelPickerOverlay(state: State<ProgramListViewState>, showChannelPicker: MutableState<Boolean>, channelPicker: ChannelPickerState, pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    Dialog(onDismissRequest = { showChannelPicker.value = false }) {
        Column(Modifier.fillMaxWidth().background(AppTheme.colors.panelBackground).verticalScroll(channelPicker.scrollState)) {
            state.value.channels.forEachIndexed { index, item ->
                Text(
                    (item as Channel).title,
                    Modifier.fillMaxWidth().padding(16.dp).testTag("guide_channel_$index").clickable {
                        scope.launch { pagerState.scrollToPage(index) }
                        showChannelPicker.value = false
                    },
                    color = textColor(),
                )
            }
        }
    }
}

/** CalendarView's date listener: the chosen day as UTC epoch milliseconds. */
class DateChangeListener(private val onDateChanged: (Long) -> Unit) : CalendarView.OnDateChangeListener {
    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        onDateChanged(epochMillis(LocalDate.of(year, month + 1, dayOfMonth).atStartOfDay()))
    }
}

/** Hands the pager's page to the guide's events as the selected channel, when it is another one. */
class PageSelectionCollector(private val onEvent: KFunction<*>, private val state: State<*>) : FlowCollector<Int> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Int) {
        if (value != (state.value as ProgramListViewState).selectedChannelIndex) {
            (onEvent as (Any?) -> Unit)(app.programlist.SelectChannel(value))
        }
    }
}

/** The state of the player's controls panel (playerControlsContent). */
class PlayerState(val title: String, val sideButtonsHidden: Boolean, val options: List<String>)

/** Where playback is, in milliseconds. */
class PlaybackProgress(val position: Long, val duration: Long)

@Composable
fun PlayerTitle(playerState: PlayerState) {
    Text(playerState.title, Modifier.padding(8.dp), color = textColor())
}

@Composable
fun PlayerProgress(playerState: PlayerState, position: Long, duration: Long) {
    LinearProgressIndicator(
        progress = { if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
}

@Composable
fun PlayerOptions(playerState: PlayerState, onOptionSelected: (Int) -> Unit, modifier: Modifier) {
    Row(modifier) {
        playerState.options.forEachIndexed { index, option ->
            TextButton(onClick = { onOptionSelected(index) }) { Text(option, color = textColor()) }
        }
    }
}
