/*
 * Returns the declared field element of the class held in Globals.contextMapper, made accessible.
 * Returns null when that class is null or the lookup throws.
 */
package app.replay3

object ElementFieldLookup : () -> Any? {
    override fun invoke(): Any? {
        val cls = Globals.contextMapper.value
        return (cls as Class<*>?)?.let { classObj ->
            try {
                classObj.getDeclaredField("element").apply { isAccessible = true }
            } catch (t: Throwable) {
                null
            }
        }
    }
}
