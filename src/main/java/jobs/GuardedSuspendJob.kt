package jobs

import network.ClientProvider
import errors.ScopeClosedException
import kotlinx.coroutines.Job
import request.RequestData

class GuardedSuspendJob(
    val scope: EngineScope,
    val request: RequestData
) {

    // Refuses to run once the scope's job is no longer active.
    suspend fun run(): Any? {
        // A scope without a Job in its context counts as closed and throws.
        val job = scope.coroutineContext[Job]
        if (job?.isActive == true) {
            return (scope as ClientProvider).execute(request)
        } else {
            throw ScopeClosedException()
        }
    }
}
