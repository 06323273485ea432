/*
 * Acts as a Timber tree that forwards each debug, warning and error call to every tree in Timber's
 * shared snapshot array. It also maintains that array: plant appends under the list's lock and
 * rebuilds the snapshot. setTag sets a tag for the calling thread only.
 */
package app.logging

import timber.log.Timber

class ForwardingTree : Timber.Tree() {

    fun plant(tree: Timber.Tree) {
        // Planting this tree into itself would make every forwarded call loop back here. The array
        // is replaced rather than changed in place, so loops that are already running keep the old
        // copy.
        require(tree !== this) { "Cannot plant Timber into itself." }
        synchronized(Timber.trees) {
            Timber.trees.add(tree)
            Timber.treeArray = Timber.trees.toTypedArray()
        }
    }

    fun setTag(tag: String) {
        for (tree in Timber.treeArray) {
            // explicitTag is thread-local, and Timber clears it after one use, so the tag affects
            // only each tree's next call on this thread.
            tree.explicitTag.set(tag)
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only calls that this class does not override, such as i or v, reach this method. The d,
        // e and w overrides forward before any formatting happens.
        throw AssertionError()
    }

    override fun d(message: String?, vararg args: Any?) {
        for (tree in Timber.treeArray) {
            tree.d(message, *args)
        }
    }

    override fun d(t: Throwable?) {
        for (tree in Timber.treeArray) {
            tree.d(t)
        }
    }

    override fun d(t: Throwable?, message: String?, vararg args: Any?) {
        for (tree in Timber.treeArray) {
            tree.d(t, message, *args)
        }
    }

    override fun e(message: String?, vararg args: Any?) {
        for (tree in Timber.treeArray) {
            tree.e(message, *args)
        }
    }

    override fun e(t: Throwable?) {
        for (tree in Timber.treeArray) {
            tree.e(t)
        }
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        for (tree in Timber.treeArray) {
            tree.e(t, message, *args)
        }
    }

    override fun w(message: String?, vararg args: Any?) {
        for (tree in Timber.treeArray) {
            tree.w(message, *args)
        }
    }

    override fun w(t: Throwable?) {
        for (tree in Timber.treeArray) {
            tree.w(t)
        }
    }

    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        for (tree in Timber.treeArray) {
            tree.w(t, message, *args)
        }
    }
}
