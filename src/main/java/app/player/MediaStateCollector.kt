/*
 * Feeds flow values into PlayerViewModel's UI state, and switch decides how each value is read.
 * Mode 0 takes a Result holding a Show and copies its title. Mode 1 takes a media asset and, for
 * an episode, copies its show title, starting a show lookup when that title is empty. Any other
 * mode maps a network type to connection events and to the networkAvailable flag. Every branch
 * ends by emitting Unit downstream.
 */
package app.player

import player.PlayerViewModel
import app.player.copy
import androidx.lifecycle.viewModelScope
import app.time2.ActivationPendingState
import app.time2.AdState
import app.time2.NetworkType
import app.playermodel.ConnectionChanged
import app.playermodel.ConnectionRetry
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Show
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

class MediaStateCollector(
    val collector: FlowCollector<Any?>,
    val viewModel: PlayerViewModel,
    val switch: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (switch) {
            0 -> {
                val result = value as Result<*>
                val error = result.exceptionOrNull()
                // A failed result is only logged, and the show title keeps its old value.
                if (error == null) {
                    val show = result.getOrNull() as Show
                    viewModel.uiState.update { it.copy(showTitle = show.title) }
                } else {
                    Timber.d(error)
                }
                collector.emit(Unit)
            }
            1 -> {
                val mediaAsset = value as MediaAsset
                if (mediaAsset is Episode) {
                    val showTitle = mediaAsset.showTitle
                    viewModel.uiState.update { it.copy(showTitle = showTitle) }
                    // Without a show title on the episode, load it from its show.
                    if (showTitle.length == 0) {
                        val showId = mediaAsset.showId
                        val shows = viewModel.adRepository.observeShow(showId)
                        // launchIn returns at once, so the show flow is collected in
                        // viewModelScope apart from this emit, and the flow outlives this call.
                        TransformingFlow(shows, viewModel, 0).launchIn(viewModel.viewModelScope)
                    }
                }
                collector.emit(Unit)
            }
            else -> {
                val networkUtils = value as NetworkType
                val connected = networkUtils is AdState
                if (connected) {
                    Timber.tag("connection")
                    Timber.d("connection established")
                    viewModel.postEvent(ConnectionChanged(true))
                    viewModel.handleEvent(ConnectionRetry)
                } else if (networkUtils == ActivationPendingState) {
                    viewModel.postEvent(ConnectionChanged(false))
                    Timber.tag("connection")
                    Timber.e("no connection")
                }
                viewModel.uiState.update { it.copy(networkAvailable = connected) }
                collector.emit(Unit)
            }
        }
    }
}
