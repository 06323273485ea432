/*
 * Reads the category's id, type and title from the back-stack entry, builds a CategoryViewModel
 * through the activity's Hilt entry point, and draws its paged list under a back-button title bar.
 * The stateful overload collects the list state and the subscription package type and passes them,
 * with event callbacks, to the stateless overload. The stateless overload shows either a retry
 * button or CategoryContent. categoryState casts any State that holds a CategoryDataState, so
 * SectionScreen can reuse the same stateless screen.
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import app.browse.CategoryDataState
import app.browse.CategoryViewModel
import app.browse.CategoryViewModelAssistedFactory
import app.browse.CategoryViewModelFactory
import app.browse.OnLoadNextPage
import app.di.ClassMapProvider
import app.ui.bars.BackButton
import app.ui.bars.TitleTopBar
import app.ui.category.CategoryContent
import app.ui.category.EventHandlerRef
import app.ui.category.StateCallback
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.PackageType
import dagger.hilt.EntryPoints
import tv.app1001.android.R

/** The list state of a category or view-all screen. */
fun categoryState(state: State<*>): CategoryDataState = state.value as CategoryDataState

/**
 * The category destination (`category/{categoryId}?type={categoryType}&title={categoryTitle}`):
 * the category's items, paged by [CategoryViewModel]. Missing arguments read as "".
 */
@Composable
fun CategoryScreen(page: Page, onNavUp: () -> Unit, onItemClick: (Any) -> Unit) {
    // The cast assumes the screen is composed inside a navigation destination, and any other
    // ViewModelStoreOwner throws ClassCastException. The same entry is the store that viewModel()
    // below scopes the view model to.
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val title = entry.arguments?.read { getStringOrNull("categoryTitle") } ?: ""
    val categoryId = entry.arguments?.read { getStringOrNull("categoryId") } ?: ""
    val categoryType = entry.arguments?.read { getStringOrNull("categoryType") } ?: ""
    val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java)
    val viewModel: CategoryViewModel = viewModel(
        factory = CategoryViewModelFactory(
            component.instanceProviderA.get() as CategoryViewModelAssistedFactory, page, title, categoryId, categoryType,
        ),
    )
    val state = viewModel.state.collectAsState()
    val packageType = viewModel.subscriptionState.collectAsState()
    val onEvent = EventHandlerRef(viewModel, 0)
    // The arguments are positional. The StateCallback fills onLoadMore, the OnLoadNextPage(0)
    // lambda is the retry, and the item lambda is onEvent, which forwards every event as a click
    // and throws on null. The package-type cast throws if the subscription state holds anything
    // else.
    CategoryScreen(
        title, { TitleTopBar(Modifier, { BackButton(onNavUp) }, title) }, categoryState(state), true,
        StateCallback(onEvent, state, 0), { onEvent(OnLoadNextPage(0)) }, { onItemClick(it!!) }, packageType.value as PackageType,
    )
}

/**
 * A category's list under [topBar]: its items in a grid (CategoryContent), paged by [onLoadMore];
 * when nothing could be loaded, a retry.
 */
@Composable
fun CategoryScreen(
    title: String,
    topBar: @Composable () -> Unit,
    categoryState: CategoryDataState,
    enabled: Boolean,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onEvent: (Any?) -> Unit,
    packageType: PackageType,
) {
    Column(Modifier.fillMaxSize()) {
        topBar()
        // The retry replaces the list only when loading failed and nothing is loaded yet. An error
        // with 20 items already loaded still draws the grid.
        if (categoryState.isError && categoryState.items.isEmpty()) {
            Button(onClick = onRetry, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.retry)) }
        } else {
            CategoryContent(categoryState, onLoadMore, enabled, packageType, onEvent)(PaddingValues(0.dp))
        }
    }
}
