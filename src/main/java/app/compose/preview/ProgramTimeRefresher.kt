package app.compose.preview

import androidx.compose.runtime.MutableState
import app1001.common.domain.model.Program
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Updates each program's elapsed time once per second while the scope is active: each is copied
 * with its watched position set to the current time minus its start (5000 with a start of 2000
 * gives 3000), into a new list.
 */
class ProgramTimeRefresher(
    @JvmField val programsState: MutableState<List<Program>>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            programsState.value = programsState.value.map { it.copy(watchedPosition = System.currentTimeMillis() - it.startTime) }
            delay(1000L)
        }
    }
}
