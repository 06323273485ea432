package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.domain.SessionStorage
import app.flow.MapFlow
import app.transform.MapTransform
import app.flow.s_2

/**
 * SessionStorage backed by a preferences DataStore.
 */
class SessionPreferences(
    preferencesDataStore: DataStore<Preferences>
) : SessionStorage {
    companion object {
        /**
         * These strings are the stored key names; changing one stops reading values already saved
         * under the old name.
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
        preferencesDataStore.data
        MapTransform(8, null)
        preferencesDataStore.data
        MapTransform(3, null)
        preferencesDataStore.data
        MapTransform(2, null)
    }

    /**
     * The only flow this class keeps as a property; ReadDataStoreLambda reads just its first
     * value.
     */
    val appSettingsFlow = MapFlow(
        s_2(preferencesDataStore.data, MapTransform(1, null)), 6
    )

    init {
        preferencesDataStore.data
        MapTransform(7, null)
        preferencesDataStore.data
        MapTransform(4, null)
        preferencesDataStore.data
        MapTransform(6, null)
        preferencesDataStore.data
        MapTransform(5, null)
    }

}
