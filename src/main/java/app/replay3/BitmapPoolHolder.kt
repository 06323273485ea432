package app.replay3

/** Holds the bitmap pool that screenshots render into, made on first use. */
class BitmapPoolHolder {
    val bitmapPool: Lazy<BitmapPool> = lazy(BitmapPoolFactory)
}
