package app.domain

import kotlinx.coroutines.flow.Flow

/**
 * A show by id, as a flow (ShowFlowProvider).
 */
interface ShowFlowSource {
    fun observeShow(showId: String): Flow<*>
}
