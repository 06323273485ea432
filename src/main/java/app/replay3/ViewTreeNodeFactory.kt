package app.replay3

class ViewTreeNodeFactory(
    val environment: ViewNodeMapper,
    val offset: Int,
) : () -> Any {

    override fun invoke(): Any {
        // offset 0 builds ReplayDependencies, which includes webState. Any other value builds
        // NodeResolver, which has no webState.
        return when (offset) {
            0 -> ReplayDependencies(
                environment.logger,
                environment.store,
                environment.webState,
                environment.nodeDefaults.value as BitmapPoolHolder
            )
            else -> NodeResolver(
                environment.logger,
                environment.store,
                environment.nodeDefaults.value as BitmapPoolHolder
            )
        }
    }
}
