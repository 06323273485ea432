/*
 * Attaches an AssetListCollector for the same owner to AssetEvents.updates, read as a StateFlow.
 * collectAssets stays suspended while that collection runs.
 */
package app.main.feature

import app.events.AssetEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

internal class CollectAssetsCoroutine(private val owner: AssetController) {
    suspend fun collectAssets(scope: CoroutineScope) {
        owner.eventSource.javaClass
        val source = AssetEvents.updates

        source.asStateFlow().collect(AssetListCollector(owner))
    }
}
