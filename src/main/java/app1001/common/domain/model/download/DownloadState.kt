/*
 * Lists each stage a download item can report, Idle through Completed.
 */
package app1001.common.domain.model.download

enum class DownloadState {
    Idle,
    Paused,
    Queued,
    Downloading,
    Failed,
    Expired,
    Completed,
}
