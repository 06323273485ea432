package app.download.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app1001.common.domain.model.download.DownloadItem
import app.download.viewmodel.DownloadsViewState
import app.ui.compose.FullScreenLoader
import app.ui.compose.ScreenHeader
import app.player.ManageSubscriptionListItems
import kotlin.reflect.KFunction
import app.ui.compose.ScreenScaffold
import subscription.ui.ManageSubscriptionViewState

/**
 * The Downloads Screen content - Contains both the [DownloadsBarContent] and the [DownloadsListContent].
 */
@Composable
fun DownloadsScreenContent(
    onEvent: DownloadsViewModelEventHandler,
    state: MutableState<DownloadsViewState>,
    onItemClick: (DownloadItem) -> Unit,
) {
    // Bar and list read the same state, so a filter change switches the back button and the list
    // content together.
    ScreenScaffold(
        modifier = a.v(Modifier),
        topBar = { DownloadsBarContent(onEvent, state) },
        content = { DownloadsListContent(onEvent, onItemClick, state) }
    )
}

/**
 * Header and list filling the screen, with the empty view shown on top when there are no items.
 */
@Composable
fun ManageSubscriptionBody(
    state: State<ManageSubscriptionViewState>,
    onItemClick: Function1<*, Unit>,
    onEvent: KFunction<*>
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenHeader()
            // weight(1f) gives the list all height left below the header.
            LazyColumn(
                modifier = Modifier.weight(1.0f),
                content = remember(state, onItemClick, onEvent) {
                    ManageSubscriptionListItems(state, onItemClick, onEvent)
                }
            )
        }
        // Drawn after the Column inside the Box, so the empty view lies on top of header and list;
        // nothing is overlaid once items exist.
        if (state.value.items.isEmpty()) {
            FullScreenLoader()
        }
    }
}
