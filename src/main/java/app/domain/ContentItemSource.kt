package app.domain

/**
 * Content items of the program list (ContentItemAdapter).
 */
interface ContentItemSource
