/*
 * Runs one of three actions chosen by kind, using the captured first and second values and, in one
 * case, the call's argument. Kind 0 treats first as a FocusRequester and tries its requester nodes
 * in turn until one yields a focus target that accepts focus, then hides the keyboard held in
 * second if there is one. Kind 1 launches a StateTask for the SheetState in second on the
 * coroutine scope in first, and returns a DisposeLambdas built from the same pair. Every other
 * kind writes click fields into the AnalyticsEvent passed as p1, taken from the Asset in first and
 * the carousel State in second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.download.ui

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Genre
import app1001.common.domain.model.MediaAsset
import carousel.CarouselStates
import common.ComposeUtils
import effects.DisposeLambdas
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Lambda
import mappers.GenreLambdas
import state.CarouselUiState
import androidx.compose.material3.SheetState
import tasks.StateTask
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function1
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import app.tracking.AnalyticsEvent
import kotlinx.coroutines.launch

/**
 * kind selects the branch in invoke, and first and second mean different things in each branch. A
 * caller must pair them with the matching kind, or a cast in invoke throws.
 */
class DetailsEffectLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        // Stays null unless the clicked asset is a MediaAsset, in which case it supplies
        // content_provider.
        var asset: MediaAsset? = null
        val second = this.second
        val first = this.first
        // Kind 0 and the analytics branch return Unit, while kind 1 returns the DisposeLambdas it
        // builds.
        return when (kind) {
            0 -> {
                // Requests focus on the first focus target reachable from the requester's nodes,
                // then hides the software keyboard.
                val requesters = (first as FocusRequester).focusRequesterNodes
                // An empty requester node list throws IllegalStateException carrying this message.
                check(requesters.isNotEmpty()) {
                    "\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
                }
                val size = requesters.size
                if (size > 0) {
                    val items = requesters.content
                    var index = 0
                    var focused = 0
                    do {
                        val requesterNode: DelegatableNode = items[index] as FocusRequesterModifierNode
                        // node starts at the requester's own node. delegates holds the pending
                        // delegate nodes for this requester only and is created only when a second
                        // match appears.
                        var node: Modifier.Node? = requesterNode.node
                        var delegates: MutableVector<Modifier.Node>? = null
                        while (true) {
                            // Reaching null ends the walk over the requester's own node and its
                            // delegates. The search then moves to the nodes below it, and this
                            // branch always ends the loop for the current requester.
                            if (node == null) {
                                check(requesterNode.node.isAttached) { "visitChildren called on an unattached node" }
                                // The queue is used as a stack, with entries taken from its end,
                                // so the search is depth-first. It starts from the requester's
                                // first child or, if there is none, from its layout children.
                                val queue = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                val firstChild = requesterNode.node.`getChild$ui_release`()
                                if (firstChild == null) {
                                    queue.addLayoutNodeChildren(requesterNode.node)
                                } else {
                                    queue.add(firstChild)
                                }
                                var found = false
                                search@ while (queue.isNotEmpty()) {
                                    val popped = queue.removeAt(queue.size - 1) as Modifier.Node
                                    // A popped node whose aggregate kind set lacks bit 0x400 is
                                    // not walked; addLayoutNodeChildren queues from it instead.
                                    if ((popped.`getAggregateChildKindSet$ui_release`() and 0x400) == 0) {
                                        queue.addLayoutNodeChildren(popped)
                                        continue
                                    }
                                    // Along popped's child chain, only the first node with bit
                                    // 0x400 in its own kind set is explored, together with its
                                    // delegates. The break after that exploration skips the rest
                                    // of the chain, and nothing below that node is queued.
                                    var child: Modifier.Node? = popped
                                    while (child != null) {
                                        if ((child.`getKindSet$ui_release`() and 0x400) != 0) {
                                            var childDelegates: MutableVector<Modifier.Node>? = null
                                            while (child != null) {
                                                if (child is FocusTargetNode) {
                                                    // The first candidate for which requestFocus returns true
                                                    // ends the whole search.
                                                    if (child.requestFocus()) {
                                                        found = true
                                                        break@search
                                                    }
                                                } else if ((child.`getKindSet$ui_release`() and 0x400) != 0 &&
                                                    child is DelegatingNode
                                                ) {
                                                    var delegate: Modifier.Node? = child.delegate
                                                    var count = 0
                                                    while (delegate != null) {
                                                        if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                                            // A single matching delegate is followed directly
                                                            // without allocating. A second match spills the
                                                            // current node and later matches into a list created
                                                            // on demand, drained through pop.
                                                            if (++count == 1) {
                                                                child = delegate
                                                            } else {
                                                                if (childDelegates == null) {
                                                                    childDelegates = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                                }
                                                                if (child != null) {
                                                                    childDelegates.add(child)
                                                                    child = null
                                                                }
                                                                childDelegates.add(delegate)
                                                            }
                                                        }
                                                        delegate = delegate.`getChild$ui_release`()
                                                    }
                                                    // Example: delegates A (bit set), B (bit clear) and
                                                    // C (bit set) first make A the child. C then raises
                                                    // count to 2, so A and C both go into childDelegates
                                                    // and child becomes null, and the next candidate
                                                    // comes from pop. With exactly one match, the loop
                                                    // instead re-examines that delegate as child.
                                                    if (count == 1) {
                                                        continue
                                                    }
                                                }
                                                child = childDelegates.pop()
                                            }
                                            break
                                        }
                                        child = child.`getChild$ui_release`()
                                    }
                                }
                                // The break ends this requester's attempt whether or not a target
                                // was found; focused decides whether the do-while moves on to the
                                // next requester.
                                focused = if (found) 1 else 0
                                break
                            }
                            // Applies the same delegate handling as the subtree search to the
                            // requester's own node. A node that lacks bit 0x400 or is not a
                            // DelegatingNode contributes nothing, and the next pending delegate is
                            // taken.
                            if (node !is FocusTargetNode) {
                                if ((node.`getKindSet$ui_release`() and 0x400) != 0 && node is DelegatingNode) {
                                    var delegate: Modifier.Node? = node.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (node != null) {
                                                    delegates.add(node)
                                                    node = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.`getChild$ui_release`()
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = delegates.pop()
                                continue
                            }
                            // A FocusTargetNode that refuses focus is dropped and the next pending
                            // delegate is tried. Only one that accepts focus sets focused and
                            // stops the loops.
                            if (!node.requestFocus()) {
                                node = delegates.pop()
                                continue
                            }
                            focused = 1
                            break
                        }
                    } while (focused == 0 && ++index < size)
                }
                // The keyboard is hidden whenever a controller was captured, even if no requester
                // gained focus; a null second skips this step.
                val keyboardController = second as SoftwareKeyboardController?
                if (keyboardController != null) {
                    (keyboardController as SoftwareKeyboardController).hide()
                }
                unit
            }
            1 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val state = second as SheetState
                // The launched job and the returned DisposeLambdas share the same scope and
                // SheetState, and invoke returns without waiting for the job.
                scope.launch(block = StateTask(state, null))
                DisposeLambdas(14, scope, state)
            }
            else -> {
                // p1 must be an AnalyticsEvent here; any other type fails the cast.
                val event = p1 as AnalyticsEvent
                // name is set first, and each put then adds one field, ten in all.
                event.name = "content_clicked"
                val clicked = first as Asset
                // The MediaAsset test is made once. Assets that are not media still report title,
                // tier and external URL, but get empty strings for type, category and provider.
                val isMedia = clicked is MediaAsset
                val typedAsset: MediaAsset? = if (isMedia) clicked as MediaAsset else null
                val contentType = if (typedAsset == null) "" else ComposeUtils.contentType(typedAsset).name
                event.put("content_type", contentType)
                event.put("content_title", clicked.title)
                event.put("content_tier", clicked.contentTier)
                val genreAsset: MediaAsset? = if (isMedia) clicked as MediaAsset else null
                val genres: List<Genre>? = genreAsset?.genres
                // A MediaAsset with null genres gives an empty string. Otherwise the values from
                // GenreLambdas.genreName are joined with the default ", " separator, so an empty
                // list also gives an empty string.
                val category = if (genres != null) {
                    genres.joinToString(transform = GenreLambdas.genreName)
                } else {
                    ""
                }
                event.put("content_category", category)
                if (isMedia) {
                    asset = clicked as MediaAsset
                }
                val provider = asset?.provider ?: ""
                event.put("content_provider", provider)
                val externalUrl = clicked.externalUrl
                // "true" only for a non-null, non-empty URL; both null and "" give "false".
                event.put("is_external", if (externalUrl != null && externalUrl.length > 0) "true" else "false")
                val externalUrl1 = clicked.externalUrl
                // A null URL is stored as an empty string.
                event.put("external_url", externalUrl1 ?: "")
                // click_source is always sent empty in this branch.
                event.put("click_source", "")
                // second must be a State whose value is a CarouselUiState. The name comes through
                // CarouselStates.currentState, and the position is read straight from the value's
                // carousel.query.
                val carouselState = second as State<*>
                event.put("CAROUSEL_NAME", CarouselStates.currentState(carouselState).carousel.title)
                event.put("carousel_position", (carouselState.value as CarouselUiState).carousel.query)
                unit
            }
        }
    }
}
