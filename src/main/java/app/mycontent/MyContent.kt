/*
 * Shows the saved-content screen as a tab bar over a horizontal pager, one page per module state,
 * each page listing that module's items or an empty-state message. MyContentPager keeps the tab
 * selection and pager page in step. It pulls the page back when the module list shrinks. It picks
 * each page's renderer by its tab title resource, wrapping clicks so the tab title is stored as
 * the navigation source before forwarding. SubscriptionDialog collects the view model's state and
 * package type flows and passes them to ItemsContent inside a DismissDialog.
 */
package app.mycontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.mycontent2.MyContentModuleState
import app.mycontent2.MyContentState
import app.mycontent2.MyContentViewModel
import app.home.container.ContainerAspectRatio
import app.home.container.ContainerRow
import app.ui.compose.ContainerGrid
import app.ui.compose.DismissDialogTitle
import app.ui.compose.ProfileUtils
import app.ui.tabs.TabBar
import app.ui.theme.DismissDialog
import app.ui.theme.ResponsiveDimens
import app.tracking.NavigationSource
import app1001.common.domain.model.Asset
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.app1001.android.R

@Composable
fun MyContentRow(
    myContentModuleState: MyContentModuleState,
    onClick: (Any) -> Unit,
    onRemove: (Any) -> Unit,
    isInEditMode: Boolean,
    emptyTextRes: Int,
    userSubscriptionType: PackageType)
{
    // An empty module shows only the message for that tab, with no grid.
    if (myContentModuleState.items.isEmpty()) {
        EmptyText(emptyTextRes)
    } else {
        val spacing = ResponsiveDimens.spacing
        // Portrait-like items get more columns; everything else uses two
        val spanCount = if (myContentModuleState.template.itemType == Container.ItemType.Portrait || myContentModuleState.template.itemType == Container.ItemType.MovieRecommendations) {
            // Both bands under 905 dp give three columns and anything wider gives five, so a 700
            // dp screen gets 3 columns and a 1024 dp screen gets 5.
            when (LocalConfiguration.current.screenWidthDp) {
                in 0..599, in 600..904 -> 3
                else -> 5
            }
        } else 2

        val aspectRatio = ResponsiveDimens.getAspectRatio(myContentModuleState.template.itemType)
        // The header is always empty, the grid starts at index 0 and is never shown as loading,
        // whatever the module's own loading flag says.
        ContainerGrid(
            items = myContentModuleState.items,
            header = { },
            spanCount = spanCount,
            ratio = aspectRatio,
            onClick = onClick,
            onRemove = onRemove,
            subscriptionType = userSubscriptionType,
            initialIndex = 0,
            isInEditMode = isInEditMode,
            isLoading = false)
    }
}

@Composable
fun EmptyText(emptyTextRes: Int = R.string.myContentEmptyText) {
    Box(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(id = emptyTextRes),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(32.dp, 16.dp, 16.dp, 32.dp),
            color = ProfileUtils.colors().textPrimary,
            fontSize = 18.sp
        )
    }
}

@Composable
fun SubscriptionDialog(viewModel: MyContentViewModel, onItemClick: (Any) -> Unit, onDismiss: () -> Unit, onSubscribeClick: () -> Unit) {
    // The state flow is read as a StateFlow of MyContentState, so collectAsState starts from its
    // current value and recomposes on each later emission.
    @Suppress("UNCHECKED_CAST")
    val state by (viewModel.state as StateFlow<MyContentState>).collectAsState()
    val events by viewModel.packageType.collectAsState()
    DismissDialog(ProfileUtils.colors().background(state.page.colorsMap)) {
        ItemsContent(
            onDismiss,
            state,
            viewModel,
            onItemClick,
            onSubscribeClick,
            events
        )
    }
    DismissDialogTitle(state.page.title, "myContent")
    // Keyed on Unit, setEventFavoritesEnter runs once when the dialog enters composition, not on
    // each recomposition, and nothing is undone on dispose.
    DisposableEffect(Unit) {
        setEventFavoritesEnter()
        onDispose { }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MyContentPager(
    moduleState: MyContentState,
    moduleStates: List<MyContentModuleState>,
    onClick: (Any) -> Unit,
    onRemove: (Any) -> Unit,
    onDismiss: () -> Unit,
    subscriptionType: PackageType)
{
    // The pager always opens on the first tab, even if the module list changes afterwards.
    val pagerState = rememberPagerState(initialPage = 0)
    var isSwiping by remember { mutableStateOf(false) }

    // Detect swiping start/end
    LaunchedEffect(pagerState.isScrollInProgress) {
        // Copying the scroll flag into state lets the clamp effect below restart each time a swipe
        // starts or ends.
        isSwiping = pagerState.isScrollInProgress
    }
    LaunchedEffect(moduleStates, isSwiping) {
        // If modules drop from four to three while page 3 is showing, this jumps to lastIndex 2
        // once no swipe is running. An empty list is skipped because its lastIndex would be -1.
        if (!isSwiping && moduleStates.isNotEmpty() && pagerState.currentPage > moduleStates.lastIndex) {
            pagerState.scrollToPage(moduleStates.lastIndex)
        }
    }

    val coroutineScope = rememberCoroutineScope()
    Column {
        val currentPage = pagerState.currentPage
        // selectedIndex follows the pager's current page and a tab click animates the pager there,
        // so swipes and taps keep both controls in step.
        TabBar(
            moduleStates,
            { tab -> Text(stringResource(tab.tabTitle)) },
            Modifier
                .fillMaxWidth()
                .padding(
                    start = ResponsiveDimens.horizontalMargin(currentComposer).dp + 16.dp,
                    top = 0.dp,
                    end = ResponsiveDimens.horizontalMargin(currentComposer).dp + 16.dp),
            selectedIndex = currentPage,
            onTabClick = { index -> coroutineScope.launch { pagerState.animateScrollToPage(index) } }
        )
        HorizontalPager(
            count = moduleStates.size,
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { pageCount ->
            val item = moduleStates[pageCount]
            val title = stringResource(item.tabTitle)
            // The tab title resource chooses the empty-state text. Any title other than the three
            // listed goes to ContainerRow, which has no empty-state message here.
            when (item.tabTitle) {
                R.string.movies -> {
                    // remember is keyed on title and onClick, so the wrapper is rebuilt only when
                    // one of them changes. It sets the shared pageCameFrom before forwarding the
                    // event.
                    val onItemClick: (Any) -> Unit = remember(title, onClick) { { event -> NavigationSource.pageCameFrom = title; onClick(event) } }
                    MyContentRow(item, onItemClick, onRemove, moduleState.isInEditMode, R.string.noSavedMovies, subscriptionType)
                }
                R.string.series -> {
                    val onItemClick: (Any) -> Unit = remember(title, onClick) { { event -> NavigationSource.pageCameFrom = title; onClick(event) } }
                    MyContentRow(item, onItemClick, onRemove, moduleState.isInEditMode, R.string.noSavedSeries, subscriptionType)
                }
                R.string.tvShows -> {
                    val onItemClick: (Any) -> Unit = remember(title, onClick) { { event -> NavigationSource.pageCameFrom = title; onClick(event) } }
                    MyContentRow(item, onItemClick, onRemove, moduleState.isInEditMode, R.string.noSavedTvShows, subscriptionType)
                }
                else -> {
                    val onItemClick: (Any) -> Unit = remember(title, onClick) { { event -> NavigationSource.pageCameFrom = title; onClick(event) } }
                    // The items are read as Assets, and the page index is passed as the row's
                    // index. The other two callbacks are no-ops.
                    @Suppress("UNCHECKED_CAST")
                    ContainerRow(item.items as List<Asset>, pageCount, item.isLoading, { }, ContainerAspectRatio(item.template), onItemClick, { }, onDismiss, subscriptionType)
                }
            }
        }
    }
}
