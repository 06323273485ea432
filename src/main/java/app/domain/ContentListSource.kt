package app.domain

/**
 * Content lists of the program list (ContentListAdapter).
 */
interface ContentListSource
