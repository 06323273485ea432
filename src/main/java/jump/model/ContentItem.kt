package jump.model

import kotlinx.serialization.Serializable

/**
 * One title in a Jump result list (JumpRecommendations.result, JumpSearchResults.result), as
 * app.content2.ContentMapper reads it to build a Movie or a Show.
 */
@Serializable
data class ContentItem(
    @JvmField val id: String,
    @JvmField val contentType: String,
    @JvmField val externalType: String,
    @JvmField val isAvailable: Boolean = true,
    @JvmField val description: String? = null,
    @JvmField val premiumType: Int? = null,
    @JvmField val bannerPath: String? = null,
    @JvmField val backdropPath: String? = null,
    @JvmField val posterPath: String? = null,
)
