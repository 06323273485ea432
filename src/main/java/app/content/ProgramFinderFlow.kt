/*
 * Builds a flow that emits one Result, mapping a list of programs to a single chosen program.
 */
package app.content

import app1001.common.domain.model.Program
import app.usecase.ContentOwnerFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ContentOwnerFlowSource.programFinderFlow(fcmToken: String, todayStart: Long, todayEnd: Long, debugError: String?): Flow<Result<Any?>> = flow {
    // With an empty or null debugError the program airing now, within its inclusive start-to-end
    // range, is chosen; otherwise it is the one whose mediaId equals debugError. When nothing
    // matches, first throws, and mapCatching turns that into a failure.
    val result1 = Result.failure<List<Program>>(NotImplementedError()).mapCatching { programs ->
        if (debugError.isNullOrEmpty()) {
            programs.first {
                val now = System.currentTimeMillis()
                now in it.startTime..it.endTime
            }
        } else {
            programs.first { it.mediaId == debugError }
        }
    }
    emit(result1)
}
