package app.domain

/**
 * A content feed (ContentFeedAdapter).
 */
interface ContentFeedSource
