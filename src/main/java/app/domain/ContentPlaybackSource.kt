package app.domain

/**
 * Content to play (ContentPlaybackAdapter).
 */
interface ContentPlaybackSource
