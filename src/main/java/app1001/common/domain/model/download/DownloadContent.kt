/*
 * Carries one downloadable item's metadata as a serializable value; show, season and episode
 * fields are optional and default to empty or zero.
 */
package app1001.common.domain.model.download

import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults may be missing, but id, title, description, imageUrl and
 * duration must be present.
 */
@Serializable
data class DownloadContent(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val showId: String = "",
    val showTitle: String = "",
    val showDescription: String = "",
    val showImageUrl: String = "",
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val duration: Long,
)
