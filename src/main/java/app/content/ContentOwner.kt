package app.content

import app.library.ContentRepository
import kotlinx.coroutines.flow.Flow

/**
 * What loads a page's rows (recommendationFlow, searchResultsFlow): the catalogue, and [pageKey],
 * the viewer's key that recommendations are asked for (the signed-in user's id).
 */
interface ContentOwner {
    val pageKey: Flow<*>
    val contentRepository: ContentRepository
}
