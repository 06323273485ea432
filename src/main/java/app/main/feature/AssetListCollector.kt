/*
 * Flow collector for an AssetController that hands each emitted asset list to collectAssets.
 */
package app.main.feature

import kotlinx.coroutines.flow.FlowCollector

internal class AssetListCollector(private val owner: AssetController) :
    FlowCollector<List<Any?>> {
    suspend fun collectAssets(assets: List<Any?>) {
        // An empty list returns at once without touching the owner.
        if (assets.isNotEmpty()) {
            java.util.Objects.requireNonNull(assets[0])
            owner.screenState.hostState
            throw NullPointerException()
        }
    }

    override suspend fun emit(assets: List<Any?>) {
        collectAssets(assets)
    }
}
