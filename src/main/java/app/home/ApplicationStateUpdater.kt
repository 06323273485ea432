package app.home

import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app.navigation2.TopLevelNavigationItem
import app.navigation2.ApplicationState
import app.localization.Localization2
import app.localization.LayoutDirection

/**
 * Reducer that overwrites the configuration-driven fields of ApplicationState and keeps every
 * other field of the incoming state.
 */
private class ApplicationStateUpdater(
    private val applicationStatus: ApplicationStatus?,
    private val configuration: ApplicationConfiguration,
    private val startingNavigationMenu: TopLevelNavigationItem?,
    private val navigationMenus: List<MenuNavigationItem>,
    private val bottomNavigationMenus: List<MenuNavigationItem>,
    private val searchEnabled: Boolean,
    private val recommendationsEnabled: Boolean,
    private val storeUrlAndroid: String,
    private val storeUrlAndroidTv: String,
    private val blockVPNConnection: Boolean,
    private val showVpnErrorBar: Boolean,
    private val vpnErrorBarDisableAfter: Long,
    private val subNavigationRoutes: String,
    private val timestamp: String?,
) : (ApplicationState) -> ApplicationState {
    override fun invoke(state: ApplicationState): ApplicationState {
        val palette = configuration.colorPalette
        val localization = configuration.localization
        // The direction is converted by enum name, so both enums must share constant names;
        // otherwise valueOf throws IllegalArgumentException.
        val appLocalization =
            Localization2(LayoutDirection.valueOf(localization.layoutDirection.name), localization.strings)

        // Values are applied even when null, so a null applicationStatus or timestamp replaces any
        // earlier value.
        return state.copy(
            applicationStatus = applicationStatus,
            theme = palette,
            localization = appLocalization,
            startingNavigationMenu = startingNavigationMenu,
            navigationMenus = navigationMenus,
            bottomNavigationMenus = bottomNavigationMenus,
            searchEnabled = searchEnabled,
            recommendationsEnabled = recommendationsEnabled,
            specialPagesEntries = configuration.specialPagesEntries,
            storeUrlAndroid = storeUrlAndroid,
            subNavigationRoutes = subNavigationRoutes,
            storeUrlAndroidTv = storeUrlAndroidTv,
            blockVPNConnection = blockVPNConnection,
            showVpnErrorBar = showVpnErrorBar,
            vpnErrorBarDisableAfter = vpnErrorBarDisableAfter,
            timestamp = timestamp
        )
    }
}
