/*
 * Emits one recommendations Result for the container's recommendationId, using the first pageKey
 * value as the session id.
 */
package app.content

import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

fun ContentOwner.recommendationFlow(debug: Container): Flow<Result<Any?>> = flow {
    // An empty pageKey flow or a null first value gives an empty session id.
    val sessionId = (pageKey.firstOrNull() as String?).orEmpty()
    emit(contentRepository.getRecommendations(debug.recommendationId, sessionId))
}
