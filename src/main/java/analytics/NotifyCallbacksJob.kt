package analytics

import kotlinx.coroutines.CoroutineScope

class NotifyCallbacksJob(val amplitude: Amplitude) {

    suspend fun run(scope: CoroutineScope) {
        // Waits for built to complete; plugins are notified even if it yields false.
        amplitude.built.await()
        val pluginRegistry = amplitude.pluginRegistry
        // Notify every registered plugin of every group once the client is built.
        for ((_, group) in pluginRegistry.groups) {
            for (plugin in group.plugins) {
                plugin.onBuilt()
            }
        }
    }
}
