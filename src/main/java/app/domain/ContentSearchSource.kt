package app.domain

/**
 * Content of a category search (ContentSearchAdapter).
 */
interface ContentSearchSource
