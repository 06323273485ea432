package app.navigation.graph

import app.navigation.setup.SetupNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the main view model's error events (an activation that found only a free subscription):
 * each one opens the subscription graph.
 */
class NavigationCollector(private val navigator: SetupNavigator) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        navigator.navigate("subscription", false)
    }
}
