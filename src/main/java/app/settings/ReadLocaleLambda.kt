/*
 * Suspends for the first snapshot emitted by the repository's dataStore and returns it.
 */
package app.settings

import kotlinx.coroutines.flow.first

class ReadLocaleLambda(
  val repository: AppConfigRepository
) {
  suspend fun invoke() = repository.dataStore.data.first()
}
