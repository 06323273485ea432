package app.replay3

/**
 * Holds the bitmap pool that screenshots render into, made on first use, and the Compose mapper's
 * node data by depth and node id.
 */
class BitmapPoolHolder {
    val bitmapPool: Lazy<BitmapPool> = lazy(BitmapPoolFactory)

    @JvmField
    val cache = LinkedHashMap<Int, MutableMap<Int, ComposeNodeData>>()
}
