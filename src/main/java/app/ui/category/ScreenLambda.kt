/*
 * One composable holder that calls one of four screens, chosen by a kind fixed by whichever public
 * constructor was used. Each constructor maps its typed parameters into the private constructor's
 * untyped slots, and invoke casts them back in the order its branch expects. Slot meanings differ
 * per kind, so changing a constructor's mapping means changing the matching branch too, or the
 * casts throw ClassCastException during composition.
 */
package app.ui.category

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.browse.CategoryDataState
import app.detail.DetailOptions
import app.detail.DetailState
import app.listing.ListingOptions
import app.listing.ListingState
import app.ui.compose.ProfileUtils
import app.ui.screens.CategoryScreen
import app.ui.screens.DetailScreen
import app1001.common.domain.model.subscription.PackageType
import kotlin.jvm.internal.k_2
import androidx.compose.material.ButtonColors
import androidx.compose.foundation.BorderStroke
/**
 * label, action and flag are filled in every kind; content, state, secondaryAction, callback and
 * extra change meaning with kind.
 */
class ScreenLambda private constructor(
    val kind: Int,
    val label: Any?,
    val action: () -> Unit,
    val flag: Boolean,
    val content: Any?,
    val state: Any?,
    val secondaryAction: Any?,
    val callback: Any?,
    val extra: Any?,
    val changed: Int,
    val defaults: Int
) {

    /**
     * Kind 3: modifier goes to label, shape to content, border to state, colors to
     * secondaryAction, contentPadding to callback and the row content to extra.
     */
    constructor(
        modifier: Modifier,
        onClick: () -> Unit,
        enabled: Boolean,
        shape: Shape,
        border: BorderStroke,
        colors: ButtonColors,
        contentPadding: PaddingValues,
        content: @Composable RowScope.() -> Unit,
        changed: Int,
        defaults: Int
    ) : this(3, modifier, onClick, enabled, shape, border, colors, contentPadding, content, changed, defaults)

    /**
     * Kind 0: topBar goes to content, categoryState to state, onRetry to secondaryAction, onEvent
     * to callback and packageType to extra.
     */
    constructor(
        title: String,
        topBar: @Composable () -> Unit,
        categoryState: CategoryDataState,
        enabled: Boolean,
        onLoadMore: () -> Unit,
        onRetry: () -> Unit,
        onEvent: (Any?) -> Unit,
        packageType: PackageType,
        changed: Int,
        defaults: Int
    ) : this(0, title, onLoadMore, enabled, topBar, categoryState, onRetry, onEvent, packageType, changed, defaults)

    /**
     * Kind 1: detailState goes to content, onChange to state, onConfirm to secondaryAction,
     * onSelect to callback and options to extra.
     */
    constructor(
        detailState: DetailState,
        enabled: Boolean,
        onSelect: (Any?) -> Unit,
        onBack: () -> Unit,
        onChange: (Any?) -> Unit,
        title: String,
        onConfirm: () -> Unit,
        options: DetailOptions,
        changed: Int,
        defaults: Int
    ) : this(1, title, onBack, enabled, detailState, onChange, onConfirm, onSelect, options, changed, defaults)

    /**
     * Kind 2: listingState goes to content, options to state, onConfirm to secondaryAction,
     * onSelect to callback and onChange to extra.
     */
    constructor(
        listingState: ListingState,
        options: ListingOptions,
        enabled: Boolean,
        onSelect: (Any?) -> Unit,
        onBack: () -> Unit,
        onChange: (Any?) -> Unit,
        title: String,
        onConfirm: () -> Unit,
        changed: Int,
        defaults: Int
    ) : this(2, title, onBack, enabled, listingState, options, onConfirm, onSelect, onChange, changed, defaults)


    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The constructors only produce 0 to 3, so the else branch only handles kind 3.
        when (kind) {
            // Here action carries onLoadMore and secondaryAction carries onRetry, in
            // CategoryScreen's positional order.
            0 -> CategoryScreen(
                label as String,
                content as @Composable () -> Unit,
                state as CategoryDataState,
                flag,
                action,
                secondaryAction as () -> Unit,
                callback as (Any?) -> Unit,
                extra as PackageType
            )

            // state is cast to a callback here because the detail constructor stored onChange in
            // that slot.
            1 -> DetailScreen(
                content as DetailState,
                flag,
                callback as (Any?) -> Unit,
                action,
                state as (Any?) -> Unit,
                label as String,
                secondaryAction as () -> Unit,
                extra as DetailOptions
            )

            // extra holds onChange for this kind, so the listing receives it after the back
            // action.
            2 -> ProfileUtils.ListingScreen(
                content as ListingState,
                state as ListingOptions,
                flag,
                callback as (Any?) -> Unit,
                action,
                extra as (Any?) -> Unit,
                label as String,
                secondaryAction as () -> Unit
            )

            else -> k_2.Z(
                label as Modifier,
                action,
                flag,
                content as Shape,
                state as BorderStroke,
                secondaryAction as ButtonColors,
                callback as PaddingValues,
                extra as @Composable RowScope.() -> Unit
            )
        }
    }
}
