package app.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.page.entitlement.EntitledPageLoader
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import composables.PageContentScreen
import kotlinx.coroutines.flow.StateFlow

/**
 * The CMS page destination (`page/{pageId}`): the menu's page as the CMS navigation holds it (a
 * signed-in user gets its entitled variant), drawn by [PageContentScreen]: the search bar over the
 * page's rows. A click on an item opens its details, a continue-watching or live item plays, "see
 * all" opens the container's list.
 */
@Composable
fun PageScreen(
    authStateFlow: StateFlow<*>,
    onAssetClick: (Any) -> Unit,
    onPlay: (Any?) -> Unit,
    onRetryAppInit: () -> Unit,
    onSeeAll: (Any) -> Unit,
    isAuthenticated: Boolean,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    onSubscribe: () -> Unit,
    page: Page,
) {
    val authState = authStateFlow.collectAsState()
    val pageState = remember(page.id) { mutableStateOf(page) }
    LaunchedEffect(pageState.value, authState.value) {
        EntitledPageLoader(pageState.value, authState, pageState, null).invoke(Unit, null)
    }
    PageContentScreen(
        true, onSearch, onSettings, authState.value as AuthState, pageState.value,
        onAssetClick, onPlay, onRetryAppInit, onSeeAll, onSubscribe,
    )
}
