package app.domain

import kotlinx.coroutines.flow.Flow

/**
 * A show's season with watched and download state, as a flow (SeasonFlowProvider).
 */
interface SeasonFlowSource {
    fun observeSeason(showId: String, seasonId: String): Flow<*>
}
