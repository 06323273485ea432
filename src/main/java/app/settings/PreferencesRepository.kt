package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.domain.LigaService
import app.flow.MapFlow
import app.transform.MapTransform
import app1001.common.domain.model.subscription.PackageType
import app.flow.s_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class PreferencesRepository(preferencesDataStore: DataStore<Preferences>) : LigaService {
    companion object {
        /**
         * These strings are the stored key names; renaming one stops reading values saved under
         * the old name.
         */
        val localeKey = stringPreferencesKey("pref_locale")
        val wifiOnlyKey = booleanPreferencesKey("pref_download_only_wifi")
        val subscriptionTypeKey = stringPreferencesKey("SUBSCRIPTION_TYPE")
        val castDialogDisabledKey =
            booleanPreferencesKey("is_cast_dialog_disabled")


        val laLigaPromotionSeenKey = booleanPreferencesKey("is_laliga_promotion_seen")

        //used to hide the alert banner
        val hideGracePeriodBannerKey =
            booleanPreferencesKey("key_hide_ended_grace_period_alert_banner")
        val ispSubscriptionTypeKey = booleanPreferencesKey("is_isp_subscription_type")
    }

    /**
     * Exposed so callers can read or edit the raw preferences directly.
     */
    val dataStore = preferencesDataStore

    val localeFlow = MapFlow(
        s_2(preferencesDataStore.data, MapTransform(14, null)), 11
    )

    val wifiOnlyFlow = MapFlow(
        s_2(preferencesDataStore.data, MapTransform(9, null)), 12
    )

    val subscriptionFlow = MapFlow(
        s_2(preferencesDataStore.data, MapTransform(15, null)), 13
    )

    val castFlow = MapFlow(
        s_2(preferencesDataStore.data, MapTransform(10, null)), 14
    )

    val laLigaPromotionSeenFlow = MapFlow(
        s_2(preferencesDataStore.data, MapTransform(13, null)), 15
    )

    val hideGracePeriodBannerFlow = MapFlow(
        s_2(preferencesDataStore.data, MapTransform(11, null)), 16
    )

    val ispFlow = MapFlow(
        s_2(preferencesDataStore.data, MapTransform(12, null)), 17
    )


    /**
     * Both values are read before the edit, so the edit saves a snapshot; the Boolean cast throws
     * if that flow emits null.
     */
    suspend fun migrateLocale() {
        dataStore.edit(
            SaveSettingsSuspend(
                localeFlow.first() as String?,
                laLigaPromotionSeenFlow.first() as Boolean
            )
        )
    }

    /**
     * runBlocking holds the calling thread until the data store emits its first value.
     */
    fun getLocale(): String? = runBlocking {
        localeFlow.first()
    } as String?

    fun getSubscriptionType(): PackageType? = runBlocking {
        // Blocks like getLocale; a null emission gives a null PackageType.
        subscriptionFlow.first()
    } as PackageType?

}
