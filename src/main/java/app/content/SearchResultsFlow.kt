/*
 * Builds a flow that emits one search Result for the container's query, with debug as the page
 * number and the configured carousel display limit as the page size.
 */
package app.content

import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ContentOwner.searchResultsFlow(startType: Container, debug: Int): Flow<Result<Any?>> = flow {
    val result = contentRepository.searchContent(
        query = startType.query,
        page = debug,
        limit = contentRepository.configRepository.getConfiguration().carouselDisplayLimit
    )
    emit(result)
}
