/*
 * Waits for the client job to finish, then releases every cached client, even if waiting fails.
 */
package network

import kotlinx.coroutines.Job

internal suspend fun ClientProvider.shutdown() {
    try {
        clientContext[Job]!!.join()
    } finally {
        clientCache.forEach { (_, client) ->
            client.b.a()
            client.a.a().shutdown()
        }
    }
}
