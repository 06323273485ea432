/*
 * A one-argument callback whose behavior is fixed by kind at construction: kind 0 fills in
 * navigation options, and every other kind opens an asset. For kind 0 the argument must be a
 * NavOptionsBuilder, and for other kinds it must be an Asset, or the cast throws
 * ClassCastException. The stored callback is the popUpTo options block in the first mode and is
 * handed to SetupNavigator.openAsset in the second.
 */
package app.main.feature

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import app.navigation.setup.SetupNavigator
import app1001.common.domain.model.Asset

internal class AssetNavigationHandler(
    private val kind: Int,
    private val callback: Function1<Any?, Unit>,
    private val owner: SetupNavigator
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as NavOptionsBuilder
                var backStackEntry: NavDestination = owner.navController.graph
                // Walk nested graphs down to their start destination.
                while (true) {
                    val graph = backStackEntry as? NavGraph
                    if (graph != null) {
                        // The !! throws if a graph's start destination cannot be found.
                        backStackEntry = graph.findNode(graph.startDestinationId)!!
                    } else {
                        break
                    }
                }
                val route = backStackEntry.route

                // Without a route nothing is popped, but single-top launch and state restoring are
                // still set.
                route?.let { builder.popUpTo(route, callback); }
                builder.launchSingleTop = true
                builder.restoreState = true
            }

            else -> {
                handleAsset(p1 as Asset)
            }
        }
    }

    fun handleAsset(asset: Asset) {
        owner.javaClass
        SetupNavigator.openAsset(asset, callback)
    }
}
