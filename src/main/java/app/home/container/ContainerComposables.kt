/*
 * Renders CMS containers as Compose UI from a ModuleViewState flow, as either a horizontal row or
 * a paged grid. ContentScreen and GridScreen collect the flow and decide whether anything is shown
 * at all. ContentScreen hands the items to ContainerRow, which picks a hero package list, a
 * carousel or a grid from the template type. Clicks route to play or open callbacks, store the
 * container title and asset in CastManager.l2Data, and, from ContentScreen, send a tracking event.
 */
package app.home.container

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import app.tracking.EventBus
import app.ui.SubscriptionPackages
import app.ui.assetRows
import app.ui.carousel.carouselRow
import app.ui.gridContainer
import app.ui.theme.ResponsiveDimens
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.StateFlow
import search.ModuleViewState
import tv.app1001.android.R

/**
 * Draws the live badge at a fixed 36 by 26 dp on a translucent white rounded background with 5 dp
 * inner padding, and with no content description.
 */
@Composable
fun LiveIcon(
) {
    Image(
        painterResource(R.drawable.live_icon),
        null,
        Modifier
            .width(36.dp)
            .height(26.dp)
            .background(Color(0x33FFFFFF), RoundedCornerShape(8.dp))
            .padding(5.dp),
    )
}

/**
 * Recomposes whenever viewStateFlow emits, because the state is read through collectAsState and
 * each callback reads viewState.value when it fires.
 */
@Composable
fun ContentScreen(
    viewStateFlow: StateFlow<ModuleViewState>,
    containerRowIndex: Int,
    onClick: (asset: Asset) -> Unit,
    onItemPlay: (asset: Asset) -> Unit,
    onSeeAll: (container: Container) -> Unit,
    onSubscribeClick: () -> Unit,
    userSubscriptionType: PackageType
) {
    val viewState = viewStateFlow.collectAsState()
    // A Continue Watching container that has finished loading with no items returns early, so
    // neither the row nor the spacer below it takes space.
    if (viewState.value.template.itemType is Container.ItemType.ContinueWatching && viewState.value.items.isEmpty() && !viewState.value.isLoading) {
        return
    }
    // An error hides the row and its trailing spacer together with an animation, instead of
    // removing them at once.
    AnimatedVisibility(visible = !viewState.value.isError) {
        // The loading flag is passed as isExpanded, so a row still loading keeps its full height
        // even with no items.
        ContainerRow(
            items = @Suppress("UNCHECKED_CAST") (viewState.value.items as List<Asset>),
            rowIndex = containerRowIndex,
            isExpanded = viewState.value.isLoading,
            headerContent = {
                SubscriptionLibrarySeeAllGuide(
                    isExpandable = true,
                    state = viewState,
                    onSeeAllContainer = onSeeAll,
                )
            },
            configurations = ContainerAspectRatio(viewState.value.container.template),
            onClick = { asset ->
                if (viewState.value.container.isLiveContent) {
                    // In live containers, only Movie assets start playback directly; any other
                    // asset type opens through onClick.
                    if (asset is Movie) {
                        onItemPlay.invoke(asset)
                    } else {
                        onClick.invoke(asset)
                    }
                } else if (viewState.value.container.template.itemType is Container.ItemType.ContinueWatching) {
                    // Continue Watching items always go to playback, so the user resumes without a
                    // detail screen.
                    onItemPlay.invoke(asset)
                } else {
                    onClick.invoke(asset)
                }
                CastManager.l2Data = Pair(viewState.value.container.title, asset)
                EventBus.trackers.trackEvent {
                    it.L2Event(
                        L2EventType.ASSET_CLICK,
                        asset,
                        assetIndex = viewState.value.items.indexOf(asset),
                        containerIndex = -1,
                        containerTitle = viewState.value.container.title,
                        refTemplate = viewState.value.template.toRefTemplate(),
                        keyword = null,
                        extras = null,
                    )
                }
            },
            loadNextPage = {},
            onSubscribeClick = onSubscribeClick,
            userSubscriptionType = userSubscriptionType,
        )
        // The spacer is inside AnimatedVisibility, so the gap after a row disappears along with
        // the row on error.
        Spacer(
            Modifier
                .height(ResponsiveDimens.spacingLarge)
                .fillMaxWidth()
        )
    }

}

/**
 * Shows the grid without any header or tracking. Its click handler only stores CastManager.l2Data
 * before forwarding the asset.
 */
@Composable
fun GridScreen(
    paddingValues: PaddingValues,
    viewStateFlow: StateFlow<ModuleViewState>,
    onNextPage: (container: Container, page: Int) -> Unit,
    onClick: (asset: Asset) -> Unit,
    userSubscriptionType: PackageType
) {
    val viewState = viewStateFlow.collectAsState()
    // Because && binds tighter than ||, a loading state shows the grid even when isError is set.
    // Otherwise the grid needs no error and at least one item.
    if (!viewState.value.isError && viewState.value.items.isNotEmpty() || viewState.value.isLoading) {
        // The container's template must be Container.Template.Grid here, because the cast fails
        // for any other template type.
        gridContainer(
            viewState.value.container.title,
            viewState.value.isLoading,
            viewState.value.items,
            viewState.value.container.template as Container.Template.Grid,
            paddingValues,
            onClick = { asset: Asset ->
                CastManager.l2Data = Pair(viewState.value.container.title, asset)
                onClick.invoke(asset)
            },
            itemIndexOffset = 0,
            onLoadMore = { onNextPage(viewState.value.container, viewState.value.items.size) },
            userSubscriptionType = userSubscriptionType,
        )
    }
}

/**
 * Chooses the layout from configurations.templateType, and the when expression covers all three
 * template kinds.
 */
@Composable
internal fun ContainerRow(
    items: List<Asset>,
    rowIndex: Int,
    isExpanded: Boolean = false,
    headerContent: @Composable () -> Unit,
    configurations: ContainerAspectRatio,
    onClick: (Asset) -> Unit,
    loadNextPage: () -> Unit,
    onSubscribeClick: () -> Unit,
    userSubscriptionType: PackageType
) {
    val containerTemplate = configurations.templateType
    when (containerTemplate) {
        is Container.Template.Hero -> {
            // A hero template shows subscription packages, and the user's package type is passed
            // through. The header content is not used here.
            SubscriptionPackages(
                items = items,
                isExpanded = isExpanded,
                onItemClick = { onClick(it) },
                onSubscribeClick = onSubscribeClick,
                userSubscriptionType = userSubscriptionType
            )
        }

        is Container.Template.Carousel -> {
            // An empty, collapsed carousel uses a ratio of 0.1f. Otherwise the ratio comes from
            // ContainerAspectRatio for index 0.
            val ratio = if (items.isEmpty() && !isExpanded) 0.1f else configurations.aspectRatio(currentComposer, 0)
            // An empty, collapsed row takes no height; otherwise the height follows the item type
            val requiredHeight = if (items.isEmpty() && !isExpanded) 0.dp else when (containerTemplate.itemType) {
                Container.ItemType.Category -> ResponsiveDimens.widePosterHeight
                Container.ItemType.ContinueWatching -> {
                    val screenWidthDp = LocalConfiguration.current.screenWidthDp
                    // Only screen widths from 1240 up to 1439 dp get 246.dp. For example, 1300
                    // gives 246.dp, while 1440 or 1000 gives 123.dp.
                    if (screenWidthDp in 1240 until 1440) 246.dp else 123.dp
                }
                Container.ItemType.Portrait -> ResponsiveDimens.portraitPosterHeight
                Container.ItemType.Wide -> ResponsiveDimens.widePosterHeight
                Container.ItemType.MovieRecommendations -> ResponsiveDimens.portraitPosterHeight
                Container.ItemType.ShowRecommendations -> ResponsiveDimens.widePosterHeight
            }
            // Only Continue Watching carousels show a progress bar on their items.
            val livContinueWatching = containerTemplate.itemType is Container.ItemType.ContinueWatching
            carouselRow(
                headerContent = headerContent,
                items = items,
                isExpanded = isExpanded,
                ratio = ratio,
                contentHeight = requiredHeight,
                onClick = { onClick(it) },
                loadNextPage = loadNextPage,
                showProgressBar = livContinueWatching,
                userSubscriptionType = userSubscriptionType,
                rowIndex = rowIndex,
            )
        }

        is Container.Template.Grid -> {
            // BoxWithConstraints supplies maxWidth, so the column count follows the space actually
            // given to the grid rather than the screen width.
            BoxWithConstraints(Modifier.fillMaxSize()) {
                // Wide and Continue Watching items divide the width by 182, others by 112; a 728
                // dp width gives 4.0 or 6.5 before roundToInt.
                val columns =
                    (maxWidth.value / (if (configurations.templateType.itemType is Container.ItemType.Wide || configurations.templateType.itemType is Container.ItemType.ContinueWatching) 182 else 112)).roundToInt()
                // The grid's ratio is computed the same way as a non-empty carousel's, with index
                // 0, and does not depend on whether items are present.
                assetRows(
                    isExpanded = isExpanded,
                    data = items,
                    headerContent = headerContent,
                    columns = columns,
                    ratio = configurations.aspectRatio(currentComposer, 0),
                    onAssetClick = onClick,
                    userSubscriptionType = userSubscriptionType,
                    rowIndex = rowIndex,
                )
            }
        }
    }

}
