package app1001.common.domain.model.download

/**
 * A downloaded or downloading movie, episode or show, as the downloads screen lists it.
 */
sealed interface DownloadItem {
    val id: String
    val title: String
    val description: String
    val imageUrl: String
    val duration: Long
    val progress: Float
    val state: DownloadState
    val downloadBytes: Long
    val downloadPath: String
    val isFamilySafe: Boolean
    val requiredConsentCode: String
}
