/*
 * Looks up a getRoot method on the class held in Globals.nodeMapper.
 */
package app.replay3

import reflection.findMethod

object RootMethodLookup : () -> Any? {
    override fun invoke(): Any? {
        val cls = Globals.nodeMapper.value as Class<*>?
        return cls?.findMethod("getRoot")
    }
}
