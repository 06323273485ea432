/*
 * Returns the declared field nodes of the class held in Globals.touchMapper, made accessible.
 * Returns null when that class is null or the lookup throws.
 */
package app.replay3

object NodesFieldLookup : () -> Any? {
    override fun invoke(): Any? {
        return (Globals.touchMapper.value as Class<*>?)?.let { cls ->
            try {
                cls.getDeclaredField("nodes").apply { isAccessible = true }
            } catch (t: Throwable) {
                null
            }
        }
    }
}
