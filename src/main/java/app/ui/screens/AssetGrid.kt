package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browse.CategoryDataState
import app1001.common.domain.model.Asset
import tv.app1001.android.R

/**
 * The grid of a category or a "see all" list: back, the title, the items by title. Reaching the
 * last item asks for the next page while the list has more and is not loading; with nothing loaded
 * and nothing loading it says so.
 */
@Composable
fun AssetGrid(
    state: CategoryDataState,
    onNavUp: () -> Unit,
    onItemClick: (Asset) -> Unit,
    onLoadMore: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onNavUp, modifier = Modifier.testTag("grid_back")) { Text("<") }
        Text(state.title, Modifier.padding(horizontal = 16.dp))
        @Suppress("UNCHECKED_CAST")
        val items = state.items as List<Asset>
        if (items.isEmpty() && !state.isLoading) {
            Text(stringResource(R.string.categoryNoContentText), Modifier.padding(16.dp))
        }
        LazyVerticalGrid(GridCells.Fixed(3)) {
            itemsIndexed(items) { index, asset ->
                Text(asset.title, Modifier.padding(8.dp).clickable { onItemClick(asset) })
                if (index == items.lastIndex && state.hasMorePage && !state.isLoading) {
                    LaunchedEffect(items.size) { onLoadMore() }
                }
            }
        }
    }
}
