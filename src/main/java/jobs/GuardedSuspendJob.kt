/*
 * Executes the request on the engine only while the engine's coroutine context holds an active
 * Job. A context with no Job counts as inactive and throws ClientEngineClosedException.
 */
package jobs

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.Job

class GuardedSuspendJob(
    val scope: HttpClientEngine,
    val request: HttpRequestData
) {

    // Refuses to run once the scope's job is no longer active.
    @OptIn(InternalAPI::class)
    suspend fun run(): Any? {
        val job = scope.coroutineContext[Job]
        if (job?.isActive == true) {
            return (scope as HttpClientEngine).execute(request)
        } else {
            throw ClientEngineClosedException()
        }
    }
}
