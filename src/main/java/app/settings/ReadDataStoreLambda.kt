/*
 * Suspends until appSettingsFlow emits, returning the stored app version or null.
 */
package app.settings

import kotlinx.coroutines.flow.first

class ReadDataStoreLambda(val preferences: SessionPreferences) {

    suspend operator fun invoke() =
        preferences.appSettingsFlow.first()

}
