package app.download.viewmodel

/** Shows every download again instead of one show's episodes. */
object OnClearFilter : DownloadsEvent
