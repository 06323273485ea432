package app.download.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadItemShow
import app.ui.compose.SwipeableDownloadItem
import app.ui.compose.DownloadShowItem

/**
 * The content that will show inside the Downloads list. Helps manage different
 * list item viewType - [DownloadItemMovie] and [DownloadItemShow].
 */
@Suppress("UNCHECKED_CAST")
fun DownloadsLazyItems(
    items: List<DownloadItem>,
    onMovieClick: (DownloadItem) -> Unit,
    onDeleteClick: (DownloadItem) -> Unit,
    onShowClick: (DownloadItem) -> Unit,
    onPauseClick: (DownloadItem) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    when (item) {
        is DownloadItemMovie -> SwipeableDownloadItem(
            item,
            100,
            onMovieClick,
            DownloadItemAction(onPauseClick as (Any) -> Unit, item, 1),
            onDeleteClick
        )
        is DownloadItemShow -> DownloadShowItem(item, 100, onShowClick)
        else -> {}
    }
}
