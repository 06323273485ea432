package app.content

/**
 * Completes the assets of a content list before they are shown (EpisodeShowTitleFiller).
 */
interface ContentSourceFiller
