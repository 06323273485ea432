package app.pages

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.ClassMapProvider
import app.home.container.ContainerListViewModel
import app.mycontent2.MyContentViewModelFactory
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.StateFlow
import search.ModuleViewState

/**
 * The CMS page destination (`page/{pageId}`): the page's containers, each row filled by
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
    val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java)
    val viewModel: ContainerListViewModel = viewModel(
        key = page.id,
        factory = MyContentViewModelFactory(1, component.instanceProviderF.get(), page.containerList),
    )
    @Suppress("UNCHECKED_CAST")
    val rows = page.containerList.mapNotNull { viewModel.readonlyStates[it] as StateFlow<ModuleViewState>? }
    PageContent(rows, onSearch, onSeeAll) { container, asset ->
        if (container.template.itemType is Container.ItemType.ContinueWatching) onPlay(asset) else onAssetClick(asset)
    }
}
