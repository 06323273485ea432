/*
 * Describes a show as a DownloadItem that also carries its downloaded episodes; unless given,
 * progress and duration start at zero and state at Idle.
 */
package app1001.common.domain.model.download

data class DownloadItemShow(
    override val id: String,
    override val title: String,
    override val imageUrl: String,
    override val progress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long,
    override val downloadPath: String = "",
    override val description: String,
    override val duration: Long = 0,
    val downloadedEpisodes: List<DownloadItemEpisode>,
    override val isFamilySafe: Boolean,
    override val requiredConsentCode: String,
) : DownloadItem
