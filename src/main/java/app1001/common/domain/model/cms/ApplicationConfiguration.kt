/*
 * Every property has a default, so ApplicationConfiguration() is a complete value, and a JSON
 * object lacking a key decodes with that key's default. Nested sections such as localization,
 * special pages and subscription options default to their own empty values. Not all defaults are
 * zero or off: search and recommendations default to enabled, ovpPageSize to 20 and
 * vpnErrorBarDisableAfter to 10.
 */
package app1001.common.domain.model.cms

import app1001.common.domain.model.Localization
import app1001.common.domain.model.login.CountryCode
import kotlinx.serialization.Serializable

/**
 * The app configuration from the backend (Accedo Control metadata), stored locally as JSON.
 * EMPTY stands until the first configuration is loaded.
 */
@Serializable
data class ApplicationConfiguration(
    val colorPalette: Map<String, Int> = emptyMap(),
    val localization: Localization = Localization.EMPTY,
    val specialPagesEntries: SpecialPagesEntries = SpecialPagesEntries(),
    val topNavigationRoutes: List<TopNavigationMenu> = emptyList(),
    val subNavigationRoutes: List<SubNavigationRoute> = emptyList(),
    val startingPageId: String = "",
    val searchEnabled: Boolean = true,
    val recommendationsEnabled: Boolean = true,
    val minRequiredVersionAndroid: String = "",
    val storeUrlAndroid: String = "",
    val minRequiredVersionAndroidTV: String = "",
    val storeUrlAndroidTV: String = "",
    val sideLoadCheckEnabled: Boolean = false,
    val sideLoadDialogDismissible: Boolean = true,
    val blockVpnConnections: Boolean = false,
    val vpnErrorBarDisableAfter: Long = 10L,
    val enableSafeMode: Boolean = false,
    val imageResizerServiceUrl: String = "",
    val googleImaCustomVast: String = "",
    val cuePointsFallback: String = "",
    val timeDelayToShowSkipIntro: Long = 0L,
    val skipIntroDisplayInterval: Long = 0L,
    val skipNextEpisodeCountdownTimer: Long = 0L,
    val skipNextEpisodeCountDownDelay: Long = 0L,
    val carouselDisplayLimit: Int = 0,
    val ovpPageSize: Int = 20,
    val brightcoveAccountId: String = "",
    val brightcovePolicyKey: String = "",
    val deliveryRuleId: String = "",
    val resendOTPTimer: Int = 0,
    val countryDataList: List<CountryCode> = emptyList(),
    val androidSubscriptionPlansScreenV2: SubscriptionOptions = SubscriptionOptions(),
) {
    companion object {
        /**
         * A single shared instance built from all defaults. Data class equality compares every
         * field, so a freshly built ApplicationConfiguration() also equals it.
         */
        val EMPTY = ApplicationConfiguration()
    }
}
