package app.navigation.graph

import app.navigation.setup.SetupNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow and hands each value to the navigator's collector
class CollectFlowSuspendLambda(
    val flow: Flow<Any?>,
    val colector: SetupNavigator
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled. The scope
        // argument is not used.
        flow.collect(NavigationCollector(colector))
    }
}
