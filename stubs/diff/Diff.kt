// Stand-in for the Amplitude session-replay SDK's view-tree diff (the SDK is not served): compares
// two captured trees by node id. A node whose parent is added or removed with it goes with that
// parent's subtree; a node in both trees whose own fields differ is changed (old, new).
package diff

import app.replay3.ViewNode

fun diffNodes(
    oldRoots: List<ViewNode>,
    newRoots: List<ViewNode>,
): Triple<List<ViewNode>, List<ViewNode>, List<Pair<ViewNode, ViewNode>>> {
    val oldNodes = byId(oldRoots)
    val newNodes = byId(newRoots)
    val added = newNodes.values.filter { it.nodeId !in oldNodes && (it.parentId == null || it.parentId in oldNodes) }
    val removed = oldNodes.values.filter { it.nodeId !in newNodes && (it.parentId == null || it.parentId in newNodes) }
    val changed =
        newNodes.values.mapNotNull { node ->
            val old = oldNodes[node.nodeId] ?: return@mapNotNull null
            if (old.shallowCopy() != node.shallowCopy()) old to node else null
        }
    return Triple(added, removed, changed)
}

private fun byId(roots: List<ViewNode>): LinkedHashMap<Int, ViewNode> {
    val nodes = LinkedHashMap<Int, ViewNode>()
    val queue = ArrayDeque(roots)
    while (queue.isNotEmpty()) {
        val node = queue.removeFirst()
        nodes[node.nodeId] = node
        queue.addAll(node.childNodes)
    }
    return nodes
}
