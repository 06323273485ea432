// Stand-in for the Amplitude session-replay SDK's Compose view detach listener (the SDK is not
// served): when a Compose view leaves its window, the listener removes itself and the node data
// kept for that view's node id.
package app.replay

import android.view.View
import app.replay3.ReplayDependencies
import app.replay3.ViewNode

class ComposeDetachListener(val view: View, val dependencies: ReplayDependencies, val node: ViewNode) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        dependencies.nodeCache.cache.remove(node.nodeId)
    }
}
