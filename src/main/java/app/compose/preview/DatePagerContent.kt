/*
 * Builds two composable lambdas for a program guide preview: one lays out a date and channel
 * header, a horizontal pager of program pages, and two animated picker overlays; the other draws a
 * player control panel. The guide screen shares its state through the MutableState flags passed
 * in. Tapping the date or channel in the header sets showDatePicker or showChannelPicker to true,
 * and the matching AnimatedVisibility reacts to that. Setting scrollRequested makes the pager
 * animate back to page 0, and the effect then clears the flag. The starting pager page and list
 * item are read from the view state when their effects first run.
 */
package app.compose.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.theme.AppTheme
import app.compose.theme.Dimens
import app1001.common.domain.model.Program
import app.programlist.ProgramListAction
import app.programlist.ProgramListViewState
import app.programlist.SelectDate
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The lambda captures all parameters, and any state it reads or writes lives either in them or in
 * remember calls made inside the lambda.
 */
@OptIn(ExperimentalPagerApi::class)
fun datePagerContent(
    pagerState: PagerState,
    state: State<ProgramListViewState>,
    scope: CoroutineScope,
    onEvent: (ProgramListAction) -> Unit,
    showDatePicker: MutableState<Boolean>,
    showChannelPicker: MutableState<Boolean>,
    scrollRequested: MutableState<Boolean>,
    onProgramClick: (Program) -> Unit,
    channelPicker: ChannelPickerState,
): @Composable () -> Unit = {
    MaterialTheme {
        Column(Modifier.statusBarsPadding()) {
            // While loading, a fixed 70 dp strip in the content background colour takes the place
            // of the date selector and channel tabs.
            if (state.value.isLoading) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .background(AppTheme.colors.contentBackground)
                )
            } else {
                Column {
                    // The header shows scrollingDate rather than selectedDate; ProgramEventHandler
                    // sets scrollingDate on both SelectDate and UpdateDate.
                    val date = state.value.scrollingDate
                    // remember with no keys keeps one lambda instance across recompositions; it
                    // only raises the flag, and the overlay's AnimatedVisibility below does the
                    // rest.
                    val onDateClick = remember { { showDatePicker.value = true } }
                    val onChannelClick = remember { { showChannelPicker.value = true } }
                    DateSelector(date, onDateClick, onChannelClick)
                    // The tab callback re-sends the current selectedDate as SelectDate, which
                    // through ProgramEventHandler sets scrollingDate back to selectedDate.
                    ChannelTabs(
                        pagerState,
                        state.value.channels,
                        Modifier
                            .fillMaxWidth()
                            .height(Dimens.ChannelTabsHeight),
                        { onEvent(SelectDate(state.value.selectedDate)) }
                    )
                }
            }

            // A single list state is created outside the pager and handed to every page.
            val listState = rememberLazyListState()
            // Keyed on the flag's value, so the effect restarts on each change. It acts only on
            // true: it animates to the first page and then sets the flag to false, which restarts
            // the effect once more with nothing to do.
            LaunchedEffect(scrollRequested.value) {
                if (scrollRequested.value) {
                    pagerState.animateScrollToPage(0)
                    scrollRequested.value = false
                }
            }
            // The page count follows the number of channels, so an empty channel list gives a
            // pager with no pages.
            HorizontalPager(
                count = state.value.channels.size,
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.contentBackground),
                state = pagerState,
                verticalAlignment = Alignment.Top,
            ) {
                ProgramPage(listState, state, onProgramClick)
            }
            // Keyed on pagerState, so this runs once per pager state instance and jumps without
            // animation to selectedChannelIndex. The scroll is launched in the passed scope rather
            // than the effect's own scope.
            LaunchedEffect(pagerState) {
                scope.launch { pagerState.scrollToPage(state.value.selectedChannelIndex) }
            }
            LaunchedEffect(listState) {
                // startingProgramIndex is -1 when no program covers the start of the day, and
                // coerceAtLeast(0) turns that into the first item.
                scope.launch { listState.scrollToItem(state.value.startingProgramIndex.coerceAtLeast(0)) }
            }
            // The overlay slides in, expands from the bottom and fades in from 30% alpha; both
            // overlays use the same enter and exit transitions.
            AnimatedVisibility(
                visible = showDatePicker.value,
                enter = slideInVertically() + expandVertically(expandFrom = Alignment.Bottom) + fadeIn(initialAlpha = 0.3f),
                exit = slideOutVertically() + shrinkVertically() + fadeOut(),
            ) {
                // The overlay receives the same flag that controls its visibility.
                DatePickerOverlay(scope, state, showDatePicker)
            }
            AnimatedVisibility(
                visible = showChannelPicker.value,
                enter = slideInVertically() + expandVertically(expandFrom = Alignment.Bottom) + fadeIn(initialAlpha = 0.3f),
                exit = slideOutVertically() + shrinkVertically() + fadeOut(),
            ) {
                // Unlike the date overlay, the channel overlay also gets pagerState and the
                // channel picker state.
                ChannelPickerOverlay(state, showChannelPicker, channelPicker, pagerState)
            }
        }
    }
}

/**
 * Returns the player panel as a lambda; onGloballyPositioned passes the panel's measured size to
 * onMeasured after each layout.
 */
fun playerControlsContent(
    modifier: Modifier,
    onMeasured: (IntSize) -> Unit,
    playerState: PlayerState,
    progress: PlaybackProgress,
    onOptionSelected: (Int) -> Unit,
    onPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    playIcon: Painter,
): @Composable () -> Unit = {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.panelBackground)
            .onGloballyPositioned { onMeasured(it.size) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PlayerTitle(playerState)
        PlayerProgress(playerState, progress.position, progress.duration)
        // The Box stacks the centred transport row and the end-aligned options over the same
        // width.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(56.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The skip buttons are left out when the side buttons are hidden
                val sideButtonsHidden = playerState.sideButtonsHidden
                // When the side buttons are hidden, only play/pause stays in the row and remains
                // centred; the 56 dp spacing applies only between the buttons that are present.
                if (!sideButtonsHidden) {
                    IconButton(onClick = onPrevious, modifier = Modifier.size(28.dp)) {
                        Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                    }
                }
                // The 48 dp circle is clipped before the accent background is drawn, so the button
                // and its ripple stay round.
                IconButton(
                    onClick = onPlayPause,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.accent, CircleShape),
                ) {
                    Icon(playIcon, contentDescription = null)
                }
                if (!sideButtonsHidden) {
                    IconButton(onClick = onNext, modifier = Modifier.size(28.dp)) {
                        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }
            }
            // The options are aligned to the Box's end edge, independent of the centred row.
            PlayerOptions(
                playerState,
                onOptionSelected,
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 10.dp)
            )
        }
    }
}
