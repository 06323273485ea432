package app.domain

/**
 * Status of content (ContentStatusAdapter).
 */
interface ContentStatusSource
