package app.replay3

/** Makes a [BitmapPool] whose trimmer keeps up to 20 MB of bitmaps. */
object BitmapPoolFactory : () -> BitmapPool {
    override fun invoke(): BitmapPool = BitmapPool(20 * 1024 * 1024)
}
