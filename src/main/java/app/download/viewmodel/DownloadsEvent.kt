package app.download.viewmodel

/**
 * Events of the downloads screen, handled by DownloadsViewModel.processEvent
 * (app.download.ui2.DownloadsViewModelEventHandler).
 */
interface DownloadsEvent
