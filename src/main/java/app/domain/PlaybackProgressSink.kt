package app.domain

/**
 * One of the roles of the watch progress tracker (PlaybackProgressTracker).
 */
interface PlaybackProgressSink
