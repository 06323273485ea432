/*
 * Runs one of four unrelated callbacks chosen by the `branch` number given at construction:
 * placing box children during layout, adding accessibility actions to a bottom sheet, deciding how
 * an episode tap is handled, or filling a lazy list with one item per container module. Every
 * field is typed `Any?`, and each branch casts them to the types it needs. The caller must
 * therefore pair each `branch` value with field values of exactly those types. A mismatch fails
 * with a `ClassCastException` only when `invoke` runs, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.episode.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app1001.common.domain.model.Episode
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.canPlay
import app.details.ShowDetailViewState
import app.flow.ModuleViewState
import app.home.container.ContainerItemLambda
import app.home.container.ContainerListViewModel
import app.lambdas.CollapseLambda
import app.lambdas.ExpandLambda
import app.showdetail.ui.EpisodeTrackingLambda
import app.showdetail.ui.unwrapState
import app.task.ServiceLocator
import app.tracking.EventBus
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import kotlinx.coroutines.CoroutineScope

/**
 * `payload`, `state`, `onPlay`, `onFallback`, `onSubscribe` and `subscriptionState` have no fixed
 * meaning; each branch of `invoke` decides what each one holds. Branch 2, for example, treats
 * `state` as a callback while the last branch treats it as an item-click handler.
 */
class ActionLambda(
    val payload: Any?,
    val state: Any?,
    val onPlay: Any?,
    val onFallback: Any?,
    val onSubscribe: Any?,
    val subscriptionState: Any?,
    val branch: Int
) : (Any?) -> Unit {

    /**
     * `p1` is the receiver for the chosen branch: a placement scope for branch 0, a semantics
     * receiver for branch 1, the tapped `Episode` for branch 2, and a `LazyListScope` for any
     * other value.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // Places every measured child inside the box using the policy's alignment
                val scope = p1 as Placeable.PlacementScope
                // Placeables and measurables are paired by position: `index` advances with `i`. So
                // `measurables` needs at least as many entries as the array has slots, or the
                // lookup throws.
                val placeables = payload as Array<Placeable?>
                val measurables = state as List<*>
                val measureScope = onPlay as MeasureScope
                // The sizes are read through shared `IntRef` holders at placement time, so the
                // values seen are whatever the measuring code last stored in them.
                val totalWidth = onFallback as kotlin.jvm.internal.Ref.IntRef
                val totalHeight = onSubscribe as kotlin.jvm.internal.Ref.IntRef
                val boxPolicy = subscriptionState as BoxMeasurePolicy

                var index = 0
                val count = placeables.size

                for (i in 0 until count) {
                    val placeable = placeables[i]
                    scope.placeInBox(
                        placeable as Placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        totalWidth.element,
                        totalHeight.element,
                        boxPolicy.alignment
                    )
                    index += 1
                }
                return
            }

            1 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val sheetState = payload as SheetState
                val toggleLabel = state as String
                val expandLabel = onPlay as String
                val collapseLabel = onFallback as String
                val closeAction = onSubscribe as () -> Unit
                val scope = subscriptionState as CoroutineScope

                // Dismiss is registered whatever the sheet's current value is. Its action runs the
                // close callback and returns true to report the action as handled.
                semantics.set(
                    SemanticsActions.Dismiss,
                    AccessibilityAction(
                        label = toggleLabel,
                        action = {
                            closeAction()
                            true
                        }
                    )
                )

                // Only one of Expand or Collapse is ever added. A partially expanded sheet gets
                // Expand. Any other sheet gets Collapse only if it has a partially expanded
                // anchor. Otherwise only Dismiss remains.
                if ((sheetState.anchoredDraggableState.currentValue as SheetValue) == SheetValue.PartiallyExpanded) {
                    val expandToFull = ExpandLambda(sheetState, 5, scope, sheetState)
                    semantics.set(
                        SemanticsActions.Expand,
                        AccessibilityAction(
                            label = expandLabel,
                            action = expandToFull
                        )
                    )
                } else if (sheetState.anchoredDraggableState.anchors.hasPositionFor(SheetValue.PartiallyExpanded)) {
                    // Collapsing is only offered when the sheet has a partially expanded anchor
                    val collapse = CollapseLambda(9, sheetState, scope)
                    semantics.set(
                        SemanticsActions.Collapse,
                        AccessibilityAction(
                            label = collapseLabel,
                            action = collapse
                        )
                    )
                }
                return
            }
            2 -> {
                val episode = p1 as Episode
                // The event is tracked before any access decision, so it is recorded even when the
                // tap ends in the subscribe or fallback path instead of playback.
                val tracker = ServiceLocator.tracker()
                (tracker as EventBus).trackEvent(EpisodeTrackingLambda(episode, 0))

                val detailState = subscriptionState as State<ShowDetailViewState>
                // The play action is built once up front because two separate paths below invoke
                // it: free content, and content the user's package can play.
                val play = ExpandLambda(
                    onSubscribe as (Episode) -> Unit,
                    14,
                    episode,
                    detailState
                )

                // When the show's content type is free, it plays whatever package the user has,
                // and `payload` is never read.
                val isFreeContent = unwrapState(detailState).show
                    .premiumContentType.isFree()

                if (isFreeContent) {
                    play.invoke()
                } else {
                    val iSubscriptionType = payload as PackageType
                    // Checks run in a fixed order. A user on a free package who opens non-free
                    // content goes to the `state` callback before any external-provider check. As
                    // a result, that user never reaches the `onPlay` provider callbacks.
                    if (iSubscriptionType.isFree()) {
                        (state as () -> Unit).invoke()
                    } else if (detailState.value.show
                            .premiumContentType.isOsn()
                    ) {
                        (onPlay as (ContentProviderMetadata) -> Unit).invoke(
                            ContentProviderMetadata(
                                ContentProviderType.OSN,
                                detailState.value.externalUrl
                            )
                        )
                    } else if (detailState.value.show
                            .premiumContentType.isTod()
                    ) {
                        (onPlay as (ContentProviderMetadata) -> Unit).invoke(
                            ContentProviderMetadata(
                                ContentProviderType.TOD,
                                detailState.value.externalUrl
                            )
                        )
                    } else {
                        // This is reached only for non-free content that is not tied to either
                        // external provider type. If `canPlay` rejects the user's package,
                        // `onFallback` runs instead of playback.
                        if (!canPlay(iSubscriptionType, detailState.value.show.premiumContentType)) {
                            (onFallback as () -> Unit).invoke()
                        } else {
                            play.invoke()
                        }
                    }
                }

                return
            }
            else -> {
                // Every `branch` value other than 0, 1 and 2 lands here, including negative ones.
                val lazyListScope = p1 as LazyListScope
                // Modules are added in the map's entry order. The position in that order is passed
                // to each item as its index.
                val moduleViewStateMap = (payload as ContainerListViewModel).containerStates

                val onItemClick = state as (Any?) -> Unit
                val onItemPlay = onPlay as (Any?) -> Unit
                val onSeeAll = onFallback as (Any?) -> Unit
                val onSubscribeClick = onSubscribe as () -> Unit
                // The package is read once when the list content is built, so every module item in
                // this pass receives the same subscription type.
                val userSubscriptionType = (subscriptionState as State<*>).value as PackageType

                moduleViewStateMap.entries.forEachIndexed { index, entry ->
                    val moduleState = entry.value as ModuleViewState
                    // Each lazy item is added with a null key and a null content type, so the lazy
                    // list identifies items only by their position.
                    val containerItemLambda = ContainerItemLambda(
                        moduleState,
                        index,
                        onItemClick,
                        onItemPlay,
                        onSeeAll,
                        onSubscribeClick,
                        userSubscriptionType,
                    )
                    // Adds one lazy item per module
                    lazyListScope.item(null, null, composableLambdaInstance(-1252879123, true, containerItemLambda))
                }
                return
            }
        }
    }
}
