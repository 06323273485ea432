/*
 * Lets Kotlin callers use the grid composables of ContainerComposables by passing the current
 * composer with every changed and default flag word set to 0. It also holds the function objects
 * those grids hand back to Compose. GridContentLambda lays out the cells, and LoadMoreEffect
 * watches the grid's scroll position to ask for the next page. The two restart classes re-run a
 * grid with their captured arguments when its scope is invalidated.
 */
@file:JvmName("ContainerGrids")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.ui.compose.getAppColors
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType

/*
 * The Kotlin-callable forms of the grids in ContainerComposables (compiled Java, called with an
 * explicit composer), and the lambdas those grids hand to Compose.
 */

/** The lazy grid of [items] (ContainerComposables.gridContainer). */
@Composable
fun gridContainer(
    title: String = "",
    isLoading: Boolean = false,
    items: List<*>,
    template: Container.Template.Grid,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: (Asset) -> Unit,
    itemIndexOffset: Int = 1,
    onLoadMore: () -> Unit,
    isSubscribed: Boolean = true,
    userSubscriptionType: PackageType,
    sectionId: Int = 0,
) = ContainerComposables.gridContainer(
    title, isLoading, items, template, contentPadding, onClick, itemIndexOffset, onLoadMore, isSubscribed,
    userSubscriptionType, sectionId, currentComposer, 0, 0, 0,
)

/** [data] in rows of [columns] cards below [headerContent] (ContainerComposables.assetRows). */
@Composable
fun assetRows(
    isExpanded: Boolean = false,
    data: List<*>,
    headerContent: @Composable () -> Unit,
    columns: Int,
    ratio: Float,
    onAssetClick: (Asset) -> Unit,
    isSubscribed: Boolean = true,
    userSubscriptionType: PackageType,
    rowIndex: Int,
) = ContainerComposables.assetRows(
    isExpanded, data, headerContent as Function2<*, *, *>, columns, ratio, onAssetClick, isSubscribed, userSubscriptionType,
    rowIndex, currentComposer, 0, 0,
)

/** Asks for the next page once the last visible item of [state] is within [threshold] of the end. */
@Composable
fun LoadMoreEffect(state: LazyGridState, threshold: Int = 1, onLoadMore: () -> Unit) {
    // Keying remember on state and threshold keeps one derived state per grid. derivedStateOf
    // reads layoutInfo on each layout pass but notifies readers only when the boolean flips, so
    // scrolling through the middle of the list causes no recomposition.
    val reachedEnd by remember(state, threshold) {
        derivedStateOf {
            val info = state.layoutInfo
            // With no visible items, as before the first layout or in an empty grid, the result is
            // false.
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            // For example, with 20 items and threshold 1 the result turns true once the last
            // visible index reaches 18. totalItemsCount also counts the title cell when one is
            // shown.
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold
        }
    }
    // Keyed on reachedEnd, the effect restarts only when the flag changes. onLoadMore therefore
    // runs once for each change from false to true, not on every frame spent near the end.
    LaunchedEffect(reachedEnd) {
        if (reachedEnd) onLoadMore()
    }
}

/** The grid's cells: [title] across the full width, then a card for each item (placeholders while loading). */
class GridContentLambda(
    private val title: String,
    private val showPlaceholders: Boolean,
    private val items: List<*>,
    private val aspectRatio: Float,
    private val onClick: Function1<*, *>,
    private val isSubscribed: Boolean,
    private val userSubscriptionType: PackageType,
    private val sectionId: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        if (title.isNotEmpty()) {
            // maxLineSpan makes the title cell cover the whole row, whatever the column count.
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                Text(title, Modifier.padding(vertical = 8.dp), color = Color(getAppColors().getColorOnBackground().toULong()))
            }
        }
        // Placeholders and cards share one modifier, so both have the same size and corners.
        val cardModifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio).clip(RoundedCornerShape(8.dp))
        // Placeholders appear only while loading with no items yet. Once any item has arrived, the
        // real cards are shown even while more pages load.
        if (showPlaceholders && items.isEmpty()) {
            // Forty empty cells fill the grid until the first items arrive.
            scope.items(40) { placeholder(cardModifier) }
        } else {
            // Each item is cast to Asset, so any other item type throws ClassCastException. A
            // ratio above 1 (wider than tall) picks Backdrop art, otherwise Poster. The tag joins
            // sectionId and index, for example asset_card_3_0 for the first card of section 3.
            scope.itemsIndexed(items) { index, asset ->
                card(
                    cardModifier, asset as Asset, if (aspectRatio > 1F) Image.Type.Backdrop else Image.Type.Poster,
                    onClick as (Asset) -> Unit, isSubscribed, userSubscriptionType, "asset_card_${sectionId}_$index",
                )
            }
        }
    }
}

/** The restart of ContainerComposables.assetRows with its arguments. */
class AssetRowsRestartLambda(
    private val showPlaceholders: Boolean,
    private val items: List<*>,
    private val headerContent: Function2<*, *, *>,
    private val gridColumns: Int,
    private val aspectRatio: Float,
    private val onClick: Function1<*, *>,
    private val isSubscribed: Boolean,
    private val userSubscriptionType: PackageType,
    private val sectionId: Int,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Re-runs assetRows with the captured arguments. It passes the captured changed flags, with
     * the lowest bit set, through updateChangedFlags, and passes defaults unchanged so the same
     * parameters count as omitted.
     */
    override fun invoke(composer: Composer, ignored: Int) = ContainerComposables.assetRows(
        showPlaceholders, items, headerContent, gridColumns, aspectRatio, onClick, isSubscribed, userSubscriptionType,
        sectionId, composer, updateChangedFlags(changed or 1), defaults,
    )
}

/** The restart of ContainerComposables.gridContainer with its arguments. */
class GridContainerRestartLambda(
    private val title: String,
    private val showPlaceholders: Boolean,
    private val items: List<*>,
    private val gridTemplate: Container.Template.Grid,
    private val contentPadding: PaddingValues,
    private val onClick: Function1<*, *>,
    private val loadMoreThreshold: Int,
    private val loadNextPage: Function0<*>,
    private val isSubscribed: Boolean,
    private val userSubscriptionType: PackageType,
    private val sectionId: Int,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only the first changed word gets the lowest bit. changed1, which holds the flags of the
     * later parameters, passes through updateChangedFlags without it.
     */
    override fun invoke(composer: Composer, ignored: Int) = ContainerComposables.gridContainer(
        title, showPlaceholders, items, gridTemplate, contentPadding, onClick, loadMoreThreshold, loadNextPage,
        isSubscribed, userSubscriptionType, sectionId, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
    )
}

/** The grid's remembered load-more callback: asks for the next page. */
class LoadNextPageLambda(private val loadNextPage: Function0<*>) : () -> Unit {
    /**
     * Wraps loadNextPage as a () -> Unit, dropping whatever value it returns.
     */
    override fun invoke() {
        loadNextPage()
    }
}
