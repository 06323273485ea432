/*
 * Creates a new, empty, insertion-ordered LinkedHashMap on each call, typed as Any.
 */
package app.replay3

object LinkedHashMapFactory : () -> Any {
    override fun invoke(): Any = LinkedHashMap<Any, Any>()
}
