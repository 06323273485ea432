package composables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app.ui.compose.ProfileUtils
import app.home.container.ContainerList
import kotlinx.collections.immutable.toImmutableList

/**
 * The search bar sits above the container list in one column. Its callbacks and the auth state are
 * passed to it unchanged.
 */
@Composable
fun PageContentScreen(
    visible: Boolean,
    loading: () -> Unit,
    retry: () -> Unit,
    authState: AuthState,
    page: Page,
    onSelect: (Any) -> Unit,
    itemContent: (Any) -> Unit,
    onLoadMore: () -> Unit,
    itemFooter: (Any) -> Unit,
    onTabSelected: () -> Unit
) {
    Column(modifier = Modifier) {
        // The first two parameters keep their defaults
        ProfileUtils.showSearchBar(
            visible = visible,
            onLoading = loading,
            onRetry = retry,
            authState = authState
        )

        // The page's containers are listed as an immutable list. The selection, item, paging,
        // footer and tab callbacks are forwarded unchanged.
        ContainerList(
            containerList = page.containerList.toImmutableList(),
            onItemSelected = onSelect,
            itemContent = itemContent,
            onLoadMore = onLoadMore,
            itemFooter = itemFooter,
            onTabSelected = onTabSelected
        )
    }
}
