package app.ui.screens

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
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
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints

/**
 * The category destination (`category/{categoryId}?type={categoryType}&title={categoryTitle}`):
 * the pages of the category in a grid, loaded by [CategoryViewModel]. Missing arguments read as "".
 */
@Composable
fun CategoryScreen(page: Page, onNavUp: () -> Unit, onItemClick: (Any) -> Unit) {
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
    val state by viewModel.state.collectAsState()
    val current = state as CategoryDataState
    AssetGrid(current, onNavUp, onItemClick) { viewModel.processEvent(OnLoadNextPage(current.offset)) }
}
