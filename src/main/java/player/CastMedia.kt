package player

/**
 * What the cast receiver is playing, as read from the remote media client's metadata.
 */
data class CastMedia(
    val contentId: String,
    val type: CastMediaType,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
) {
    companion object {
        @JvmField
        val EMPTY = CastMedia("", CastMediaType.GENERIC, "", "", "")
    }
}
