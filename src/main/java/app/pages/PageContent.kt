package app.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.StateFlow
import search.ModuleViewState
import tv.app1001.android.R

/**
 * The rows of a page: each container's title, its items (by title) and, for a view-all container,
 * a "see all" entry; rows that failed to load are left out.
 */
@Composable
fun PageContent(
    rows: List<StateFlow<ModuleViewState>>,
    onSearch: () -> Unit,
    onSeeAll: (Any) -> Unit,
    onItemClick: (Container, Asset) -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            TextButton(onClick = onSearch, modifier = Modifier.testTag("page_search")) {
                Text(stringResource(R.string.search))
            }
        }
        items(rows) { row ->
            val state by row.collectAsState()
            if (!state.isError) {
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Row {
                        Text(state.container.title, Modifier.padding(horizontal = 16.dp))
                        if (state.container.isViewAll) {
                            Spacer(Modifier.width(16.dp))
                            Text(
                                stringResource(R.string.seeAll),
                                Modifier.clickable { onSeeAll(state.container) }.testTag("see_all_" + state.container.title),
                            )
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    val items = (state.items ?: emptyList<Asset>()) as List<Asset>
                    LazyRow {
                        items(items) { asset ->
                            Text(
                                asset.title,
                                Modifier.padding(16.dp).clickable { onItemClick(state.container, asset) },
                            )
                        }
                    }
                }
            }
        }
    }
}
