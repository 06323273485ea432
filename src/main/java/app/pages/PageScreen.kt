package app.pages

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.ClassMapProvider
import app.home.container.ContainerListViewModel
import app.mycontent2.MyContentViewModelFactory
import app.page.entitlement.EntitledPageLoader
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.StateFlow
import search.ModuleViewState

/**
 * The CMS page destination (`page/{pageId}`): the menu's page as the CMS navigation holds it (a
 * signed-in user gets its entitled variant), then its containers are shown, each row filled by
 * [ContainerListViewModel], under a search entry. A click on an item opens its details, a
 * continue-watching item plays, "see all" opens the container's list.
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
    val activityComponent = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java)
    val authState = authStateFlow.collectAsState()
    val pageState = remember(page.id) { mutableStateOf(page) }
    LaunchedEffect(pageState.value, authState.value) {
        EntitledPageLoader(pageState.value, authState, pageState, null).invoke(Unit, null)
    }
    val containers = pageState.value.containerList
    val viewModel: ContainerListViewModel = viewModel(
        key = pageState.value.id + "/" + containers.hashCode(),
        factory = MyContentViewModelFactory(1, activityComponent.instanceProviderF.get(), containers),
    )
    @Suppress("UNCHECKED_CAST")
    val rows = containers.mapNotNull { viewModel.readonlyStates[it] as StateFlow<ModuleViewState>? }
    PageContent(rows, onSearch, onSeeAll) { container, asset ->
        if (container.template.itemType is Container.ItemType.ContinueWatching) onPlay(asset) else onAssetClick(asset)
    }
}
