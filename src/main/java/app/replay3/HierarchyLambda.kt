@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.replay3

import android.view.View
import android.view.Window
import androidx.compose.ui.node.LayoutNode
import app.replay.ComposeDetachListener
import com.amplitude.android.sessionreplay.SessionReplay
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda

/**
 * The session-replay SDK's one-argument lambdas that R8 merged into app/ui/compose/MultiLambda
 * (selectors 25 to 27 there, the same here); [first] and [second] are its captured values. 25 frees
 * a view's node id, 26 attaches the replay to a view of a window, 27 makes a child view's hierarchy
 * node.
 */
@Suppress("UNCHECKED_CAST")
class HierarchyLambda(@JvmField val selector: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(o1: Any?): Any? {
        when (selector) {
            25 -> {
                val intValue = (o1 as Number).toInt()
                val c1 = first as View
                val b1 = second as ReplayDependencies
                // A detached view frees its id immediately, and once no ids remain the counter
                // restarts. An attached view defers this to a detach listener.
                if (!c1.isAttachedToWindow) {
                    val registry = b1.viewCache
                    (registry.lazyMaskState.value as MutableMap<Int, Any?>).remove(intValue)
                    if ((registry.lazyMaskState.value as Map<*, *>).isEmpty()) {
                        (IdGenerator.counter.value as AtomicInteger).set(10)
                    }
                } else {
                    c1.addOnAttachStateChangeListener(ViewDetachListener(c1, b1, intValue))
                }
                return Unit
            }
            26 -> {
                val view = o1 as View
                (first as SessionReplay).attachToView(view, second as Window)
                return Unit
            }
            27 -> {
                val view = o1 as View
                val composeEnabled = Globals.composeEnabled.value as Boolean
                val c1 = first
                val o3: Any?
                if (composeEnabled && view.javaClass.name.contains("AndroidComposeView", false)) {
                    val b1 = second as ReplayDependencies
                    val node = c1 as ViewNode
                    if (!view.isAttachedToWindow) {
                        b1.nodeCache.cache.remove(node.nodeId)
                    } else {
                        view.addOnAttachStateChangeListener(ComposeDetachListener(view, b1, node))
                    }
                    // The root is fetched reflectively. If the method is absent, or the result is
                    // not a LayoutNode, this returns null instead of a node.
                    val value = Globals.rootMethod.value as Method?
                    val o4 = if (value != null) value.invoke(view) else null
                    val root = o4 as? LayoutNode
                    o3 = if (root != null) LayoutNodeEntry(root, node, node.nodeId, 0L) else null
                } else {
                    o3 = ViewTarget(view, c1 as ViewNode)
                }
                return o3
            }
        }
        return null
    }
}
