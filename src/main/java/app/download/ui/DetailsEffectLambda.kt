package app.download.ui

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Genre
import app1001.common.domain.model.MediaAsset
import carousel.CarouselStates
import common.ComposeUtils
import effects.DisposeLambdas
import app.ui.compose.c2_2
import app.ui.compose.l3_2
import kotlin.jvm.internal.Lambda
import mappers.GenreLambdas
import state.CarouselUiState
import t0.w1_2
import tasks.StateTask
import w0.m3_2
import kotlin.jvm.functions.Function1

/**
 * kind 0 moves focus and then hides the keyboard. kind 1 starts a StateTask and returns a
 * DisposeLambdas. Any other kind fills a click event.
 */
class DetailsEffectLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        var asset: MediaAsset? = null
        val second = this.second
        val first = this.first
        return when (kind) {
            0 -> {
                // Requests focus on the first focus target reachable from the requester's nodes,
                // then hides the software keyboard.
                val requesters = (first as n1.m_2).a_2
                // check throws IllegalStateException with this text when the requester holds no
                // entries.
                check(requesters.l()) {
                    "\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
                }
                val size = requesters.c
                if (size > 0) {
                    val items = requesters.a
                    var index = 0
                    var focused = 0
                    // Requesters are tried in order, and the loop stops at the first one that
                    // takes focus.
                    do {
                        val requesterNode: g2.h_2 = items[index] as n1.n_2
                        var node: i1.m_2? = requesterNode.node
                        var delegates: y0.e_2<i1.m_2>? = null
                        // The requester's own node and its delegates are tried first. Children are
                        // searched only once that chain runs out and node is null.
                        while (true) {
                            if (node == null) {
                                check(requesterNode.node.isAttached) { "visitChildren called on an unattached node" }
                                // Depth-first with an explicit stack: the last pushed node is
                                // popped first. Capacity 16 is a starting size.
                                val queue = y0.e_2(arrayOfNulls<i1.m_2>(16))
                                val firstChild = requesterNode.node.`getChild$ui_release`()
                                if (firstChild == null) {
                                    rh.i0_2.q(queue, requesterNode.node)
                                } else {
                                    queue.b(firstChild)
                                }
                                var found = false
                                search@ while (queue.l()) {
                                    val popped = queue.n(queue.c - 1) as i1.m_2
                                    // A popped node whose aggregate kind set lacks bit 0x400 is
                                    // not walked; rh.i0_2.q queues from it instead.
                                    if ((popped.`getAggregateChildKindSet$ui_release`() and 0x400) == 0) {
                                        rh.i0_2.q(queue, popped)
                                        continue
                                    }
                                    var child: i1.m_2? = popped
                                    while (child != null) {
                                        // Only the first node in a chain carrying bit 0x400 is
                                        // examined; then the walk breaks to the next stacked
                                        // entry.
                                        if ((child.`getKindSet$ui_release`() and 0x400) != 0) {
                                            var childDelegates: y0.e_2<i1.m_2>? = null
                                            while (child != null) {
                                                if (child is n1.s_2) {
                                                    // The first candidate for which a.n returns true
                                                    // ends the whole search.
                                                    if (androidx.compose.ui.focus.a.n(child)) {
                                                        found = true
                                                        break@search
                                                    }
                                                } else if ((child.`getKindSet$ui_release`() and 0x400) != 0 &&
                                                    child is g2.i_2
                                                ) {
                                                    var delegate: i1.m_2? = child.b
                                                    var count = 0
                                                    while (delegate != null) {
                                                        if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                                            // A single matching delegate is followed directly
                                                            // without allocating. A second match spills the
                                                            // current node and later matches into a list created
                                                            // on demand, drained through rh.i0_2.C.
                                                            if (++count == 1) {
                                                                child = delegate
                                                            } else {
                                                                if (childDelegates == null) {
                                                                    childDelegates = y0.e_2(arrayOfNulls<i1.m_2>(16))
                                                                }
                                                                if (child != null) {
                                                                    childDelegates.b(child)
                                                                    child = null
                                                                }
                                                                childDelegates.b(delegate)
                                                            }
                                                        }
                                                        delegate = delegate.`getChild$ui_release`()
                                                    }
                                                    if (count == 1) {
                                                        continue
                                                    }
                                                }
                                                child = rh.i0_2.C(childDelegates)
                                            }
                                            break
                                        }
                                        child = child.`getChild$ui_release`()
                                    }
                                }
                                focused = if (found) 1 else 0
                                break
                            }
                            if (node !is n1.s_2) {
                                if ((node.`getKindSet$ui_release`() and 0x400) != 0 && node is g2.i_2) {
                                    var delegate: i1.m_2? = node.b
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = y0.e_2(arrayOfNulls<i1.m_2>(16))
                                                }
                                                if (node != null) {
                                                    delegates.b(node)
                                                    node = null
                                                }
                                                delegates.b(delegate)
                                            }
                                        }
                                        delegate = delegate.`getChild$ui_release`()
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = rh.i0_2.C(delegates)
                                continue
                            }
                            if (!androidx.compose.ui.focus.a.n(node)) {
                                node = rh.i0_2.C(delegates)
                                continue
                            }
                            focused = 1
                            break
                        }
                    } while (focused == 0 && ++index < size)
                }
                // The keyboard is hidden whether or not focus moved; a null controller skips this
                // step.
                val keyboardController = second as l3_2?
                if (keyboardController != null) {
                    (keyboardController as c2_2).a()
                }
                unit
            }
            1 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val state = second as w1_2
                sg.d_2.K2(scope, null, 0, StateTask(state, null), 3)
                // For kind 1 the result is this DisposeLambdas, not Unit, built from the same
                // scope and state.
                DisposeLambdas(14, scope, state)
            }
            else -> {
                // p1 must be a w6.g_2 here; any other type fails the cast.
                val event = p1 as w6.g_2
                event.a = "content_clicked"
                val clicked = first as Asset
                val isMedia = clicked is MediaAsset
                val typedAsset: MediaAsset? = if (isMedia) clicked as MediaAsset else null
                // Values found only on MediaAsset (content type, genres, provider) are sent as
                // empty strings for other assets.
                val contentType = if (typedAsset == null) "" else ComposeUtils.contentType(typedAsset).name
                event.c("content_type", contentType)
                event.c("content_title", clicked.title)
                event.c("content_tier", clicked.contentTier)
                val genreAsset: MediaAsset? = if (isMedia) clicked as MediaAsset else null
                val genres: List<Genre>? = genreAsset?.genres
                val category = if (genres != null) {
                    yg.t_2.U4(genres, null, null, null, GenreLambdas.genreName, 31)
                } else {
                    ""
                }
                event.c("content_category", category)
                if (isMedia) {
                    asset = clicked as MediaAsset
                }
                val provider = asset?.provider ?: ""
                event.c("content_provider", provider)
                val externalUrl = clicked.externalUrl
                // "true" only for a non-null, non-empty URL; a null URL is sent as "".
                event.c("is_external", if (externalUrl != null && externalUrl.length > 0) "true" else "false")
                val externalUrl1 = clicked.externalUrl
                event.c("external_url", externalUrl1 ?: "")
                // click_source is always sent empty.
                event.c("click_source", "")
                val carouselState = second as m3_2<*>
                // The name comes from CarouselStates.currentState, while the position reads
                // carousel.query from the raw value. That value must be a CarouselUiState.
                event.c("CAROUSEL_NAME", CarouselStates.currentState(carouselState).carousel.title)
                event.c("carousel_position", (carouselState.value as CarouselUiState).carousel.query)
                unit
            }
        }
    }
}
