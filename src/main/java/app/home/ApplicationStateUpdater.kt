/*
 * Builds the next ApplicationState from a loaded ApplicationConfiguration plus navigation, feature
 * and version values fixed at construction, so it can be applied as a function from the previous
 * state to the new one.
 */
package app.home

import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app.navigation.SubNavigationItem
import app.navigation2.TopLevelNavigationItem
import app.navigation2.ApplicationState
import app.localization.Localization2
import app.localization.LayoutDirection

/**
 * Every constructor value is passed unchanged into the result, with no checks or conversions.
 */
class ApplicationStateUpdater(
    private val applicationStatus: ApplicationStatus,
    private val configuration: ApplicationConfiguration,
    private val startingNavigationMenu: TopLevelNavigationItem?,
    private val subNavigationRoutes: List<SubNavigationItem>,
    private val navigationMenus: List<TopLevelNavigationItem>,
    private val searchEnabled: Boolean,
    private val recommendationsEnabled: Boolean,
    private val minRequiredVersionAndroid: String,
    private val storeUrlAndroid: String,
    private val sideLoadDialogDismissible: Boolean,
    private val blockVPNConnection: Boolean,
    private val vpnErrorBarDisableAfter: Long,
    private val minRequiredVersionAndroidTV: String,
    private val storeUrlAndroidTv: String,
) : (ApplicationState) -> ApplicationState {

    /**
     * Arguments are positional, so their order must match the ApplicationState constructor, and
     * adding a parameter there means adjusting this call.
     */
    override fun invoke(state: ApplicationState): ApplicationState {
        // The palette and the special page entries both come straight from the configuration.
        val palette = configuration.colorPalette
        val localization = configuration.localization
        // The layout direction is mapped by enum name, so valueOf throws IllegalArgumentException
        // when a configuration name has no LayoutDirection match.
        val appLocalization =
            Localization2(LayoutDirection.valueOf(localization.layoutDirection.name), localization.strings)

        // The locale code and the cast-dialog flag are kept; the bottom bar shows the same menus.
        return ApplicationState(
            state.localeCode,
            applicationStatus,
            palette,
            appLocalization,
            startingNavigationMenu,
            subNavigationRoutes,
            navigationMenus,
            navigationMenus,
            searchEnabled,
            recommendationsEnabled,
            minRequiredVersionAndroid,
            storeUrlAndroid,
            sideLoadDialogDismissible,
            configuration.specialPagesEntries,
            blockVPNConnection,
            vpnErrorBarDisableAfter,
            state.isCastDialogDisabled,
            minRequiredVersionAndroidTV,
            storeUrlAndroidTv,
        )
    }
}
