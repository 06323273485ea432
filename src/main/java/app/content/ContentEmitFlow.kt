/*
 * Builds a flow that, once collected, emits a single failed Result holding NotImplementedError.
 */
package app.content

import app.usecase.ContentOwnerFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun ContentOwnerFlowSource.contentEmitFlow(startType: String): Flow<Result<Any?>> = flow {
    emit(Result.failure(NotImplementedError()))
}
