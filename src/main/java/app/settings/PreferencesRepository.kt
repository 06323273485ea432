/*
 * Reads and writes app settings in one Preferences DataStore. Each setting is a Flow that maps the
 * store's data to one key, with a default when the key is absent and empty preferences substituted
 * when reading fails with an IOException. Writes go through dataStore.edit with edit blocks from
 * this package, cast by asEdit. getLocale and getSubscriptionType block the calling thread until a
 * flow's first value arrives.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.data.local.SettingsProvider
import app1001.common.domain.model.ApplicationPreferences
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

class PreferencesRepository(preferencesDataStore: DataStore<Preferences>) : SettingsProvider {
    companion object {
        @JvmField
        val localeKey = stringPreferencesKey("pref_locale")
        @JvmField
        val wifiOnlyKey = booleanPreferencesKey("pref_download_only_wifi")
        /**
         * Holds the JSON string written by SaveSubscriptionTypeLambda and decoded by
         * subscriptionFlow.
         */
        @JvmField
        val subscriptionTypeKey = stringPreferencesKey("SUBSCRIPTION_TYPE")
        @JvmField
        val castDialogDisabledKey =
            booleanPreferencesKey("is_cast_dialog_disabled")


        @JvmField
        val laLigaPromotionSeenKey = booleanPreferencesKey("is_laliga_promotion_seen")

        //used to hide the alert banner
        @JvmField
        val hideGracePeriodBannerKey =
            booleanPreferencesKey("key_hide_ended_grace_period_alert_banner")
        @JvmField
        val ispSubscriptionTypeKey = booleanPreferencesKey("is_isp_subscription_type")
    }

    val dataStore = preferencesDataStore

    /**
     * Emits null when no locale is stored; this is the only flow here without a default.
     */
    val localeFlow = preferencesDataStore.data.catch(emptyOnIoError()).map { it[localeKey] }

    val wifiOnlyFlow = preferencesDataStore.data.catch(emptyOnIoError()).map { it[wifiOnlyKey] ?: false }

    /**
     * A missing key gives PackageType.Free; the catch sits upstream of the map, so a decoding
     * error reaches the collector.
     */
    @JvmField
    val subscriptionFlow: Flow<PackageType> = preferencesDataStore.data.catch(emptyOnIoError()).map { preferences ->
        preferences[subscriptionTypeKey]?.let { Json.decodeFromString<PackageType>(it) } ?: PackageType.Free
    }

    override val castFlow: Flow<Boolean> = preferencesDataStore.data.catch(emptyOnIoError()).map { it[castDialogDisabledKey] ?: false }

    val laLigaPromotionSeenFlow = preferencesDataStore.data.catch(emptyOnIoError()).map { it[laLigaPromotionSeenKey] ?: false }

    val hideGracePeriodBannerFlow = preferencesDataStore.data.catch(emptyOnIoError()).map { it[hideGracePeriodBannerKey] ?: false }

    val ispFlow = preferencesDataStore.data.catch(emptyOnIoError()).map { it[ispSubscriptionTypeKey] ?: false }


    /**
     * Reads the current locale and the promotion-seen flag from their flows before editing, then
     * passes both to the SaveSettingsSuspend edit block.
     */
    suspend fun migrateLocale() {
        dataStore.edit(
            SaveSettingsSuspend(
                localeFlow.first() as String?,
                laLigaPromotionSeenFlow.first() as Boolean,
                null
            ).asEdit()
        )
    }

    suspend fun setLocale(locale: String) {
        dataStore.edit(SetNameISuspend(locale, null).asEdit())
    }

    suspend fun saveSubscriptionType(type: PackageType) {
        // The edit block is wrapped in a Kotlin lambda that calls invoke, so no asEdit cast is
        // needed.
        dataStore.edit { SaveSubscriptionTypeLambda(type)(it) }
    }

    /** Hides (or shows again) the ended grace period's alert card (hideGracePeriodBannerKey). */
    suspend fun setLoaded(hidden: Boolean) {
        dataStore.edit(SetFlagNSuspend(hidden, null).asEdit())
    }

    suspend fun setHasIspSubscription(hasIspSubscription: Boolean) {
        dataStore.edit(SetFlagOSuspend(hasIspSubscription, null).asEdit())
    }

    /**
     * runBlocking holds the calling thread until the store's first value is read.
     */
    fun getLocale(): String? = runBlocking {
        localeFlow.first()
    } as String?

    fun getSubscriptionType(): PackageType? = runBlocking {
        subscriptionFlow.first()
    } as PackageType?

    // SettingsProvider: the main screen's names for the same stored values.
    override val packageTypeFlow: Flow<PackageType> get() = subscriptionFlow

    /** The stored preferences as one value (HomeViewModel puts the locale code into its state). */
    override val preferencesFlow: Flow<*>
        get() = dataStore.data.catch(emptyOnIoError()).map {
            // An absent locale becomes the empty string here, and distinctUntilChanged drops any
            // emission equal to the one before it.
            ApplicationPreferences(it[localeKey] ?: "", it[wifiOnlyKey] ?: false, it[castDialogDisabledKey] ?: false)
        }.distinctUntilChanged()

    /**
     * Falls back to Free when getSubscriptionType returns null, and blocks just as
     * getSubscriptionType does.
     */
    override fun currentPackageType(): PackageType = getSubscriptionType() ?: PackageType.Free

}

/**
 * A data store file that cannot be read gives empty preferences; other errors go on to the collector.
 */
internal fun emptyOnIoError(): suspend kotlinx.coroutines.flow.FlowCollector<Preferences>.(Throwable) -> Unit = { error ->
    if (error is java.io.IOException) emit(androidx.datastore.preferences.core.emptyPreferences()) else throw error
}

/**
 * The edit blocks of this package are Java suspend lambdas (Function2 of editor and continuation).
 */
@Suppress("UNCHECKED_CAST")
internal fun Any.asEdit(): suspend (MutablePreferences) -> Unit = this as suspend (MutablePreferences) -> Unit
