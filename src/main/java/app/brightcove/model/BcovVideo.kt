package app.brightcove.model

/**
 * A Brightcove Playback API video, as BcovVideoSerializer reads it: the localized name,
 * descriptions and custom fields of one language variant, the rest from the video itself.
 */
data class BcovVideo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val longDescription: String,
    @JvmField val duration: Long,
    @JvmField val offlineEnabled: Boolean,
    @JvmField val publishedAt: String,
    @JvmField val updatedAt: String,
    @JvmField val referenceId: String,
    @JvmField val customFields: Map<String, String>,
)
