package app.library

import app.brightcove.BrightcoveService
import app.brightcove.model.BcovVideo
import app.content2.ContentMapper
import app.remote.DiscoveryApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Program
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.subscription.PremiumContentType
import content.ContainerContent
import jump.model.ContentItem
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

/**
 * The catalogue: titles, seasons, episodes and playlists from Brightcove's playback API (the
 * account of the stored configuration, in the stored language), search and recommendations from
 * the search service and Jump, mapped by [contentMapper]; the TV guide from the guide service.
 */
class CatalogRepository(
    override val configRepository: AppConfigRepository,
    private val preferences: PreferencesRepository,
    private val discovery: DiscoveryApiClient,
    private val contentMapper: ContentMapper,
    private val brightcoveUrl: String,
) : ContentRepository {

    private var brightcove: Pair<List<String>, BrightcoveService>? = null

    /** The playback API client for the configured account and the stored language. */
    @Synchronized
    private fun brightcove(): BrightcoveService {
        val configuration = configRepository.getConfiguration()
        val key = listOf(configuration.brightcoveAccountId, configuration.brightcovePolicyKey, locale())
        brightcove?.let { if (it.first == key) return it.second }
        return BrightcoveService(brightcoveUrl, key[0], key[1], key[2]).also { brightcove = key to it }
    }

    private fun locale() = preferences.getLocale() ?: Locale.getDefault().language

    /** Fails where the catalogue can't be had (the playback API refuses the caller's region). */
    override suspend fun getContent() = runCatching { brightcove().fetchAnyVideo() }

    /** A title, season or episode by its id. */
    override suspend fun loadContent(name: String) = runCatching { asset(brightcove().fetchVideo(name)) }

    override suspend fun fetchShow(id: String) = runCatching {
        (asset(brightcove().fetchVideo(id)) as Show).copy(seasons = fetchSeasons(id).getOrThrow())
    }

    override suspend fun fetchShowResult(showId: String) = fetchShow(showId)

    /** The seasons of a show, in order. */
    override suspend fun fetchSeasons(id: String) = runCatching {
        brightcove().fetchSeriesVideos(id).map { asset(it) as Season }.sortedBy { it.seasonNumber }
    }

    /** The episodes of season [tag] of the show [id] (SeasonFlowProvider merges them with the viewer's data). */
    override suspend fun fetchSeason(id: String, tag: String) = fetchEpisodes(id, tag)

    override suspend fun fetchStatus(id: String, tag: String) = fetchEpisodes(id, tag)

    /** The episodes of season [tag] of the show [id], in order. */
    override suspend fun fetchEpisodes(id: String, tag: String) = runCatching {
        brightcove().fetchVideos(id, tag).map { asset(it) as Episode }.sortedBy { it.episodeNumber }
    }

    override suspend fun subscriptionState(providerId: String): Result<*> = Result.failure<Any>(NotImplementedError())

    /** A page of the playlist [category]; its offset is where the next page starts. */
    override suspend fun loadPage(category: String, start: Int, pageSize: Int) = runCatching {
        val items = brightcove().fetchPlaylistVideos(category, start, pageSize).map { asset(it) }
        ContainerContent(items, start + items.size, items.size == pageSize)
    }

    /** The titles of a recommendation list, in one page. */
    override suspend fun getRecommendations(recommendationId: String, sessionId: String) = runCatching {
        val items = discovery.recommendations(recommendationId, sessionId).result.map { contentMapper.toContent(it as ContentItem) }.filter { it !is Unit }
        ContainerContent(items, items.size, false)
    }

    /**
     * Page [page] (from 0) of the movies and shows that match [query]; its offset is the number of
     * the next page.
     */
    override suspend fun searchContent(query: String, page: Int, limit: Int) = runCatching {
        val items = discovery.search(query, page, limit).result.map { contentMapper.toContent(it as ContentItem) }.filter { it !is Unit }
        ContainerContent(items, page + 1, items.size == limit)
    }

    /** The TV guide's channels, in channel-number order as the guide lists them. */
    override suspend fun fetchChannels() = runCatching {
        discovery.channels()["channels"]!!.jsonArray.map { element ->
            val channel = element.jsonObject
            Channel(
                id = channel.string("id"), title = channel.string("title"), media = channel.string("media"),
                images = channel["images"]?.jsonArray.orEmpty().map {
                    Image(Image.Type.valueOf(it.jsonObject.string("type")), 0f, it.jsonObject.string("url"), it.jsonObject.string("url"))
                },
                premiumContentType = PremiumContentType.valueFor(channel["requiredPackage"]?.jsonPrimitive?.intOrNull ?: 0, false, false, false),
                isFamilySafe = channel["isFamilySafe"]?.jsonPrimitive?.booleanOrNull ?: true,
                isRoyaLiveChannel = channel["isRoyaLiveChannel"]?.jsonPrimitive?.booleanOrNull ?: false,
                externalChannelId = channel.string("externalChannelId"),
                channelNumber = channel.string("channelNumber"), language = channel.string("language"),
            )
        }
    }

    /** The programmes of [channelId] running between [start] and [end] (epoch ms), in time order. */
    override suspend fun fetchPrograms(channelId: String, start: Long, end: Long) = runCatching {
        discovery.programs(channelId, start, end)["programs"]!!.jsonArray.map { element ->
            val program = element.jsonObject
            Program(
                id = program.string("id"), title = program.string("title"), description = program.string("description"),
                genres = program["genres"]?.jsonArray.orEmpty().map { Genre(it.jsonObject.string("id"), it.jsonObject.string("name")) },
                duration = program["duration"]?.jsonPrimitive?.longOrNull ?: 0L,
                isFamilySafe = program["isFamilySafe"]?.jsonPrimitive?.booleanOrNull ?: true,
                isRoyaLiveChannel = program["isRoyaLiveChannel"]?.jsonPrimitive?.booleanOrNull ?: false,
                externalChannelId = program.string("externalChannelId"), mediaId = program.string("mediaId"),
                startTime = program["startTime"]!!.jsonPrimitive.long, endTime = program["endTime"]!!.jsonPrimitive.long,
                channelId = program.string("channelId"), channelName = program.string("channelName"),
            )
        }.sortedBy { it.startTime }
    }

    private fun JsonObject.string(name: String) = this[name]?.jsonPrimitive?.contentOrNull.orEmpty()

    /** A playback API video as the asset its type names. */
    private fun asset(video: BcovVideo): Asset {
        val fields = video.customFields
        val images = images(fields)
        // The partner that serves the title, if any (1001contentprovider: OSN or TOD).
        val provider = fields["1001contentprovider"]
        val premium = PremiumContentType.valueFor(fields["1001requiredpackage"]?.toIntOrNull() ?: 0, provider == "OSN", false, provider == "TOD")
        val familySafe = fields["1001isfamilysafe"] == "true"
        val casts = fields["1001cast"].orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        return when (fields["1001assettypeinternal"]) {
            "series" -> Show(
                id = video.id, title = video.name, description = video.description, images = images, casts = casts,
                premiumContentType = premium, isFamilySafe = familySafe, isRoyaLiveChannel = false, externalChannelId = "",
                subtype = if (fields["1001assettypeexternal"] == "TV Show") ShowSubType.TV_SHOW else ShowSubType.SERIES,
                trailer = fields["1001trailerid"].orEmpty(),
            )
            "season" -> Season(
                id = video.id, title = video.name, description = video.description, images = images, premiumContentType = premium,
                isFamilySafe = familySafe, seasonNumber = fields["1001seasonnumber"]?.toIntOrNull() ?: 0,
                showId = fields["1001seriesid"].orEmpty(),
            )
            "episode" -> Episode(
                id = video.id, title = video.name, description = video.description, images = images, casts = casts,
                duration = video.duration, premiumContentType = premium, isFamilySafe = familySafe, isRoyaLiveChannel = false,
                externalChannelId = "", showId = fields["1001seriesid"].orEmpty(), seasonId = fields["1001seasonid"].orEmpty(),
                seasonNumber = fields["1001seasonnumber"]?.toIntOrNull() ?: 0,
                episodeNumber = fields["1001episodenumber"]?.toIntOrNull() ?: 0,
            )
            else -> Movie(
                id = video.id, title = video.name, description = video.description, images = images, casts = casts,
                duration = video.duration, premiumContentType = premium, isFamilySafe = familySafe, isRoyaLiveChannel = false,
                externalChannelId = "", trailer = fields["1001trailerid"].orEmpty(),
                requiredConsentCode = fields["1001requiredconsent"], externalUrl = fields["1001externalurl"],
            )
        }
    }

    /** Banner, backdrop and poster through the image resizer, as ContentMapper builds them. */
    private fun images(fields: Map<String, String>): List<Image> {
        val resizer = configRepository.getConfiguration().imageResizerServiceUrl
        return listOf(
            Image.Type.Banner to fields["1001imagebanner"],
            Image.Type.Backdrop to fields["1001imagelandscape"],
            Image.Type.Poster to fields["1001imageportrait"],
        ).filter { it.second != null }.map { (type, path) -> Image(type, 0f, resizer + "{transforms}/" + path, resizer + path) }
    }
}
