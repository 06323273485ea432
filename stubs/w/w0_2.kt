// Stand-in for the Amplitude session-replay SDK's Compose node data factory (the SDK is not served;
// R8 merged it as kind 29 into an unnamed lambda class): a layout node's data holds its modifiers'
// hash codes and, weakly, its children in drawing order.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

import androidx.compose.ui.node.LayoutNode
import app.replay3.ComposeNodeData
import java.lang.ref.WeakReference

class w0_2(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? =
        ComposeNodeData(first as List<*>, WeakReference((second as LayoutNode).zSortedChildren))
}
