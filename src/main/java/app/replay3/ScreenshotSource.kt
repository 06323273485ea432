package app.replay3

/** A captured picture of one node that can be turned into a bitmap hash once. */
interface ScreenshotSource {
    fun resolveBitmapHash(store: BitmapPoolHolder, logger: DelegatingLogger): String?
}
