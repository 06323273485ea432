/*
 * Reads the see-all arguments from the back-stack entry, builds a ContainerViewModel through the
 * activity's Hilt entry point, and reuses the stateless CategoryScreen to draw the list. Unlike
 * the category destination, it takes the package type from the flow it is given. Its retry sends
 * FetchAssetsFromQuery(0), and it routes clicks by the isLiveContent argument. Missing string
 * arguments become "".
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import app.browse.ContainerViewModel
import app.browse.ContainerViewModelFactory
import app.browse.FetchAssetsFromQuery
import app.di.ClassMapProvider
import app.di.InstanceProviderB
import app.ui.bars.BackButton
import app.ui.bars.TitleTopBar
import app.ui.category.EventHandlerRef
import app.ui.category.StateCallback
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.PackageType
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.StateFlow

/**
 * The "see all" destination of a row: its items in the category screen, loaded page by page by
 * [ContainerViewModel] from the row's query. Arguments: title, query, viewAllType (a ContainerKind
 * name) and containerTemplate. A live movie plays, any other item opens its details.
 */
@Composable
fun SectionScreen(
    userSubscriptionTypeFlow: StateFlow<*>,
    page: Page,
    onNavUp: () -> Unit,
    onPlay: (Any?) -> Unit,
    onItemClick: (Any) -> Unit,
) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val arguments = entry.arguments
    val title = arguments?.read { getStringOrNull("title") } ?: ""
    val query = arguments?.read { getStringOrNull("query") } ?: ""
    val viewAllType = arguments?.read { getStringOrNull("viewAllType") } ?: ""
    val containerTemplate = arguments?.read { getStringOrNull("containerTemplate") } ?: ""
    // When the flag is absent it is false, so every item opens its details. When it is true, only
    // Movie items play.
    val isLive = arguments?.read { getBooleanOrNull("isLiveContent") } ?: false
    val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java)
    val viewModel: ContainerViewModel = viewModel(
        factory = ContainerViewModelFactory(
            component.instanceProviderB.get() as InstanceProviderB, page, title, query, viewAllType, containerTemplate,
        ),
    )
    val state = viewModel.state.collectAsState()
    // The cast at the call below throws if this flow's value is not a PackageType.
    val packageType = userSubscriptionTypeFlow.collectAsState()
    val onEvent = EventHandlerRef(viewModel, 1)
    // By position, the StateCallback fills onLoadMore and the FetchAssetsFromQuery(0) lambda is
    // the retry. The click lambda throws on a null item that is not a live movie.
    CategoryScreen(
        title, { TitleTopBar(Modifier, { BackButton(onNavUp) }, title) }, categoryState(state), true,
        StateCallback(onEvent, state, 1), { onEvent(FetchAssetsFromQuery(0)) },
        { asset -> if (isLive && asset is Movie) onPlay(asset) else onItemClick(asset!!) }, packageType.value as PackageType,
    )
}
