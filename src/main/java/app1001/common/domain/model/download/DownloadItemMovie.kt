/*
 * Describes a downloaded movie as a DownloadItem value that has only the shared fields and no show
 * or numbering data.
 */
package app1001.common.domain.model.download

/**
 * Unlike the episode type, this one declares duration before imageUrl, so positional construction
 * must follow this order.
 */
data class DownloadItemMovie(
    override val id: String,
    override val title: String,
    override val description: String,
    override val duration: Long,
    override val imageUrl: String,
    override val progress: Float,
    override val state: DownloadState,
    override val downloadBytes: Long,
    override val downloadPath: String,
    override val isFamilySafe: Boolean,
    override val requiredConsentCode: String,
) : DownloadItem
