package app.library

import app.settings.AppConfigRepository
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Program
import app1001.common.domain.model.Show

/**
 * The catalogue as the content use cases and adapters call it (shows, seasons, episodes, pages,
 * recommendations, search, the TV guide's channels and programmes). Answers the callers only pass on are typed by their Result alone.
 */
interface ContentRepository {
    val configRepository: AppConfigRepository

    suspend fun getContent(): Result<*>
    suspend fun loadContent(name: String): Result<*>
    suspend fun fetchShow(id: String): Result<Show>
    suspend fun fetchShowResult(showId: String): Result<Show>
    suspend fun fetchSeasons(id: String): Result<*>
    suspend fun fetchSeason(id: String, tag: String): Result<List<Episode>>
    suspend fun fetchStatus(id: String, tag: String): Result<List<Episode>>
    suspend fun fetchEpisodes(id: String, tag: String): Result<List<Episode>>
    suspend fun subscriptionState(providerId: String): Result<*>
    suspend fun loadPage(category: String, start: Int, pageSize: Int): Result<*>
    suspend fun getRecommendations(recommendationId: String, sessionId: String): Result<*>
    suspend fun searchContent(query: String, page: Int, limit: Int): Result<*>
    suspend fun fetchChannels(): Result<List<Channel>>
    suspend fun fetchPrograms(channelId: String, start: Long, end: Long): Result<List<Program>>
}
