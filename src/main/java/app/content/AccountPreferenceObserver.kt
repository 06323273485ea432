/*
 * Bridges shared-preference change callbacks into a coroutine producer scope, keeping a listener
 * registered only while that scope stays open.
 */
package app.content

import app.tasks.ObserverStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AccountPreferenceObserver(private val observerStore: ObserverStore) {

  // Forwards preference changes to the scope until the flow is closed
  suspend fun observe(scope: ProducerScope<Any?>) {
    PreferenceListener(observerStore, scope)
            .let { listener ->
              observerStore.prefs.registerOnSharedPreferenceChangeListener(listener)
              // The same listener instance must be unregistered, so it is kept in the let block
              // until awaitClose resumes on close or cancellation.
              scope.awaitClose { observerStore.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
            }
  }
}
