package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.download.ui2.DownloadSwipeItem
import app.download.ui2.DownloadsLazyItems
import app.download.ui2.LazyListItemContent
import app.download.ui2.ShowRowContent
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemShow

// The downloads screen's members of the R8-merged holders, in their plainest form.

/**
 * The downloads (DownloadsLazyItems), once loaded: a title's state button hands it to [onPauseClick],
 * a swipe deletes it ([onDeleteClick] with its id), a show opens its episodes ([onShowClick] with
 * its id), a finished title plays ([onItemClick] with its media).
 */
@Composable
fun DownloadsList(
    isLoading: Boolean,
    downloads: List<*>,
    onShowClick: (Any?) -> Any?,
    onPauseClick: (Any?) -> Any?,
    onDeleteClick: (Any?) -> Any?,
    onItemClick: (Nothing) -> Unit,
) {
    if (isLoading) {
        FullScreenLoader()
        return
    }
    val items = downloads.filterIsInstance<DownloadItem>()
    @Suppress("UNCHECKED_CAST")
    val content = DownloadsLazyItems(
        items,
        { onPauseClick(it) },
        { onDeleteClick(it.id) },
        { onShowClick(it.id) },
        onItemClick as (DownloadItem) -> Unit,
    )
    LazyColumn(Modifier.fillMaxSize().testTag("downloads_list")) { items(items.size, itemContent = content) }
}

/**
 * A downloaded show's episodes (LazyListItemContent kind 0): as in [DownloadsList], an episode's
 * state button is [onHandle], a swipe is [onDelete] (its id), a finished one plays ([onItemClick]).
 */
@Composable
fun showDownloadShow(
    show: DownloadItemShow,
    onBack: () -> Unit,
    onHandle: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    onItemClick: (Nothing) -> Unit,
) {
    val episodes = show.downloadedEpisodes
    val content = LazyListItemContent(episodes, onHandle, { item: DownloadItem -> onDelete(item.id) }, onItemClick, 0)
    LazyColumn(Modifier.fillMaxSize().testTag("downloads_episodes")) { items(episodes.size) { content(this, it) } }
}

/**
 * A downloaded movie or episode that a swipe to the start deletes ([onDelete]); its state button is
 * [onSelect], its thumbnail plays it ([onPlay]) once it is downloaded.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T : DownloadItem> SwipeableDownloadItem(item: T, padding: Int, onSelect: (T) -> Unit, onPlay: () -> Any?, onDelete: (T) -> Unit) {
    val dismissState = rememberDismissState(confirmStateChange = { value ->
        if (value == DismissValue.DismissedToStart) onDelete(item)
        value == DismissValue.DismissedToStart
    })
    SwipeToDismiss(
        dismissState,
        Modifier.testTag("download_${item.id}"),
        directions = setOf(DismissDirection.EndToStart),
        background = { Box(Modifier.fillMaxSize().background(Color.Red)) },
    ) {
        @Suppress("UNCHECKED_CAST")
        DownloadSwipeItem(dismissState, padding.toFloat(), item, { onPlay() }) { onSelect(it as T) }
    }
}

/** A downloaded show, which opens its episodes ([onShowClick]). */
@Composable
fun DownloadShowItem(item: DownloadItemShow, padding: Int, onShowClick: (DownloadItem) -> Unit) {
    Box(Modifier.testTag("download_${item.id}").clickable { onShowClick(item) }) { ShowRowContent(padding.toFloat(), item) }
}
