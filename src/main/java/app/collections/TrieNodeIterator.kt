/*
 * Walks a hash trie depth-first, keeping one Entry per level in path, each holding a node buffer,
 * a position and a data-slot count. The first bitCount(bitmap) * 2 buffer slots of a node hold
 * key/value data and later slots hold child nodes, so a level yields its data before descending
 * into its children. After each next() the cursor moves to the next level that still has data, and
 * hasNextValue drops to false once every level is exhausted.
 */
package app.collections

import kotlinx.collections.immutable.implementations.immutableMap.TrieNode

internal abstract class TrieNodeIterator<K, V> (
    node: TrieNode<K, V>,
    path: Array<Entry<K, V>>
) : Iterator<Any?> {
    var hasNextValue = true
    private var currentIndex = 0 // always points to the entry we are trying to advance
    private val path: Array<Entry<K, V>>

    init {
        this.path = path
        val entry: Entry<K, V> = path[0]
        val buffer = node.buffer
        entry.reset(Integer.bitCount(node.bitmap) * 2, 0, buffer)
        currentIndex = 0
        moveToNextEntry()
    }

    /**
     * We find first most left leaf starting from the current [Entry] and register it as the current
     * [Entry].
     */
    private fun moveToNextEntry() {
        var i = currentIndex
        if (path[i].index < path[i].size) {
            return
        }

        // Climb from the current level: try to descend below it, and if that fails advance the
        // parent's slot and clear this level.
        while (i > -1) {
            var nextIndex = findNextIndex(i)
            if (nextIndex == -1) {
                // The child at this slot yielded no data, so step past it once and retry.
                if (path[i].index < path[i].buffer.size) {
                    path[i].index++
                    nextIndex = findNextIndex(i)
                }
            }
            if (nextIndex != -1) {
                currentIndex = nextIndex
                return
            } else {
                if (i > 0) {
                    path[i - 1].index++
                }
                path[i].reset(0, 0, TrieNode.EMPTY.buffer)
            }
            i--
        }
        hasNextValue = false
    }

    fun findNextIndex(i: Int): Int {
        if (path[i].index < path[i].size) {
            return i
        } else if (path[i].index < path[i].buffer.size) {
            val node = path[i].buffer[path[i].index] as TrieNode<K, V>
            if (i == 6) {
                path[i + 1].reset(node.buffer.size, 0, node.buffer)
                // node.buffer 中的所有元素，都是 key 和 value 的实际数据
            } else {
                path[i + 1].reset(Integer.bitCount(node.bitmap) * 2, 0, node.buffer)
            }
            return this.findNextIndex(i + 1)
        } else {
            return -1
        }
    }

    final override fun hasNext(): Boolean {
        return hasNextValue
    }

    override fun next(): Any? {
        if (!hasNextValue) {
            throw NoSuchElementException()
        }
        val result = path[currentIndex].next()
        moveToNextEntry()
        return result
    }

}
