// Stand-in for a lambda of the Amplitude session-replay SDK (the SDK is not served; R8 left it
// without a name): makes the view-tree mapper's store, which its mappers share.
package app.replay3

object EmptyNodeFactory : () -> BitmapPoolHolder {
    override fun invoke(): BitmapPoolHolder = BitmapPoolHolder()
}
