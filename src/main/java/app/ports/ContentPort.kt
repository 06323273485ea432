package app.ports

import app1001.common.domain.model.Show

/**
 * A show and its seasons (ContentUseCase2).
 */
interface ContentPort {
    suspend fun fetchShow(id: String): Result<Show>
    suspend fun fetchSeasons(id: String): Result<*>
}
