package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import ui.invokeComposable

internal class NavHostLambda(
    private val navController: NavHostController,
    private val graph: NavGraph,
    private val modifier: Modifier,
    private val changedInt: Int,
    private val defaults: Int,
    private val kind: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming changed value and kind are ignored. changedInt is always passed with bit 0 set;
     * the defaults mask is the one the Kotlin call below leaves out.
     */
    override fun invoke(composer: Composer?, changed: Int) =
        invokeComposable(composer!!, changedInt or 1) { NavHost(navController, graph, modifier) }
}
