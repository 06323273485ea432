/*
 * Returns the declared field measurePolicy of the class held in Globals.touchMapper, made
 * accessible. Returns null when that class is null or the lookup throws.
 */
package app.replay3

object MeasurePolicyFieldLookup : () -> Any? {
    override fun invoke(): Any? {
        return (Globals.touchMapper.value as Class<*>?)?.let { cls ->
            try {
                cls.getDeclaredField("measurePolicy").apply { isAccessible = true }
            } catch (t: Throwable) {
                null
            }
        }
    }
}
