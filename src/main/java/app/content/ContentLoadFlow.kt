package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits exactly one failed Result; key and debug are not read.
 */
fun ContentLookupUseCase.contentLoadFlow(key: String, debug: Int): Flow<Result<Any?>> = flow {
    emit(Result.failure(xg.j_2()))
}
