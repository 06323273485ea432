/*
 * Names the session's Preferences keys and exposes appSettingsFlow, which maps each store snapshot
 * to the app version string, or null when it is absent. An unreadable store yields empty
 * preferences, so the flow emits null instead of failing; other errors reach the collector.
 * ReadDataStoreLambda takes the first of these values.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.domain.SessionStorage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class SessionPreferences(
    preferencesDataStore: DataStore<Preferences>
) : SessionStorage {
    companion object {
        /**
         * All keys hold strings; in this class only appVersionKey is read, and none are written.
         */
        val sessionUuidKey = stringPreferencesKey("pref_session_uuid")
        val deviceTypeKey = stringPreferencesKey("pref_device_type")
        val deviceOsVersionKey = stringPreferencesKey("pref_device_os_version")
        val appVersionKey = stringPreferencesKey("pref_app_version")
        val sentryIdKey = stringPreferencesKey("pref_sentry_id")
        val interfaceLanguageKey = stringPreferencesKey("pref_interface_language")
        val regionKey = stringPreferencesKey("pref_region")
        val lastSeenKey = stringPreferencesKey("pref_last_seen")
    }

    init {
        preferencesDataStore.data.catch(emptyOnIoError())
        preferencesDataStore.data.catch(emptyOnIoError())
        preferencesDataStore.data.catch(emptyOnIoError())
    }

    val appSettingsFlow = preferencesDataStore.data.catch(emptyOnIoError()).map { it[appVersionKey] }

    init {
        preferencesDataStore.data.catch(emptyOnIoError())
        preferencesDataStore.data.catch(emptyOnIoError())
        preferencesDataStore.data.catch(emptyOnIoError())
        preferencesDataStore.data.catch(emptyOnIoError())
    }

}
