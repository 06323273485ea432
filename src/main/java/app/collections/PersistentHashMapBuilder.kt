/*
 * Mutable map over a hash trie: it starts from a persistent map's root and size, then swaps root
 * for the node each trie operation returns. put and remove(key) clear the value field, pass this
 * builder into the trie call and read the old value back from value afterwards. Size changes reach
 * the builder through updateSize, which also bumps modCount. Bulk inserts from another persistent
 * map merge the two tries directly instead of inserting entry by entry.
 */
package app.collections

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import kotlinx.collections.immutable.internal.DeltaCounter
import kotlinx.collections.immutable.internal.MutabilityOwnership

internal abstract class PersistentHashMapBuilder<K, V>(
    builder: PersistentHashMap<K, V>
) : AbstractMutableMap<K, V>() {

    var value: Any? = null
    override var size = builder.size
        private set

    internal var root = builder.root
        private set



    internal var changeLog = MutabilityOwnership()
    internal var modCount = 0

    /**
     * modCount increments on every call, even when the new size equals the old one.
     */
    fun updateSize(size: Int) {
        this.size = size
        modCount++
    }

    final override fun clear() {
        root = TrieNode.EMPTY as TrieNode<K, V>
        updateSize(0)
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key.hashCode(), 0, key)
    }

    override fun get(key: K): V? {
        return root.get(key.hashCode(), 0, key) as V?
    }

    final override fun put(key: K, value: V): V? {
        this.value = null
        root = root.put(
            key.hashCode(), key, value, 0, this
        )
        return this.value as V?  // root.put 通过 value 字段带回被替换的旧值。
    }

    // Merges the whole trie at once when the source is a persistent map or a builder of one.
    final override fun putAll(from: Map<out K, V>) {
        val persistentHashMap = when(from){
            is PersistentHashMap<*,*> -> from as PersistentHashMap<K,V>
            is PersistentHashMapBuilder<*, *> -> (from as PersistentMap.Builder<*, *>).build() as PersistentHashMap<K, V>
            else -> null
        }


        if (persistentHashMap != null) {
            val mutabilityOwnership = DeltaCounter()

            val sizeBefore = size
            root = root.putAll(persistentHashMap.root as TrieNode<K, V>, 0, mutabilityOwnership, this)
            // Keys present in both maps are counted once: with 3 entries here, 4 in the source and
            // 1 shared key, the counter holds 1 and the new size is 4 + 3 - 1 = 6.
            val sizeAfter = persistentHashMap.size + sizeBefore - mutabilityOwnership.count
            if (sizeBefore != sizeAfter) updateSize(sizeAfter)
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        value = null
        // When the trie returns null, the shared EMPTY node becomes the root, so root is never
        // null.
        root = root.remove(
            key.hashCode(), key, 0, this
        ) ?: TrieNode.EMPTY as TrieNode<K, V>

        return value as V?
    }

    final override fun remove(key: K, value: V): Boolean {
        val sizeBefore = size
        root = root.remove(
            key.hashCode(), key, value, 0, this
        ) ?: TrieNode.EMPTY as TrieNode<K, V>
        // True only when the size changed during the trie call, which the trie reports back
        // through updateSize.
        return sizeBefore != size
    }

}
