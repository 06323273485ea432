package app.domain

/**
 * Content details of an asset (ContentDetailAdapter).
 */
interface ContentDetailSource
