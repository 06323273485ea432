package app.more

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.screen.SearchScreenContent

/**
 * One-argument callback whose [kind] selects the screen action; the tree creates kind 4, the
 * builder of NavGraphBuilder's "search" graph (registers "search_destination"). The other kinds R8
 * merged into this class stand in NavGraphLambdaInternals.
 */
internal class NavGraphLambda(
    val onDismiss: () -> Any?,
    val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The callbacks come in the reverse order here; both constructors fill the same fields.
     */
    constructor(
        onSelect: (Any?) -> Unit,
        onDismiss: () -> Any?,
        kind: Int,
    ) : this(onDismiss, onSelect, kind)

    fun registerDestination(navGraph: NavGraphBuilder) {
        navGraph.composable("search_destination") {
            SearchScreenContent(
                onBackClick = onDismiss,
                onOptionClick = onSelect,
            )
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            4 -> registerDestination(p1 as NavGraphBuilder)
        }
    }
}
