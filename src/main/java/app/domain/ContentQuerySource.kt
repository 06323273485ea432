package app.domain

/**
 * Content of a container query (ContentQueryAdapter).
 */
interface ContentQuerySource
