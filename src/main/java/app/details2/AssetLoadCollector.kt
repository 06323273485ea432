/*
 * Watches a flow of assets and clears the refreshing and syncing flags once a settled asset
 * differs from the one passed in.
 */
package app.details2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app1001.common.domain.model.MediaAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun AssetLoadCollector(
    assetFlow: Flow<MediaAsset?>,
    asset: MediaAsset,
    isRefreshing: MutableState<Boolean>,
    isSyncing: MutableState<Boolean>
) {
    // Keyed on Unit, so the collector starts once and keeps the assetFlow and asset captured at
    // launch, even if later recompositions pass new ones.
    LaunchedEffect(Unit) {
        // Nulls and repeats are dropped, and an asset must hold for 1000 ms before it is compared,
        // so a burst of updates leads to at most one check.
        assetFlow
            .filterNotNull()
            .distinctUntilChanged()
            .debounce(1000)
            .collect { newAsset ->
                if (newAsset == asset) return@collect
                isRefreshing.value = false
                isSyncing.value = false
            }
    }
}
