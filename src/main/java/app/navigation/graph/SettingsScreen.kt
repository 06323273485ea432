/*
 * Adapts loosely typed inputs for MoreScreen. The two star-projected state flows are cast
 * unchecked to their typed forms. The page's menus are mapped once per page item. The safe-mode
 * callback is wrapped so that MoreScreen's call reaches onEnableSafeModeSwitch with null.
 */
package app.navigation.graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.more.MoreScreen
import app.navigation2.TopLevelNavigationItem
import app.navigation4.TopNavigationMenuMapper
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.safeMode.SafeModeActivationState
import kotlinx.coroutines.flow.StateFlow

/**
 * The "settings" page: the More screen listing the settings page's CMS menus (profile, language,
 * terms, help), with sign-in, sign-out and the safe-mode switch.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(
    pageItem: TopLevelNavigationItem,
    safeModeFlow: StateFlow<*>,
    onMenuItem: (TopLevelNavigationItem) -> Unit,
    authStateFlow: StateFlow<*>,
    onLoginClick: () -> Unit,
    onLogoutSuccess: () -> Unit,
    onEnableSafeModeSwitch: (Any?) -> Any?,
) {
    // Keyed on pageItem, so the mapping reruns only when a different page item arrives, not on
    // every recomposition.
    val moreNavMenus = remember(pageItem) {
        // A new mapper is created only when the menus are recomputed.
        val mapper = TopNavigationMenuMapper()
        // The menus keep the page's order, and an empty menu list gives an empty More menu.
        pageItem.page.navigationMenus.map { mapper.map(it) }
    }
    // The callers must pass flows of SafeModeActivationState and AuthState, because the casts
    // below are not checked.
    MoreScreen(
        safeModeActivationStateFlow = safeModeFlow as StateFlow<SafeModeActivationState>,
        moreNavMenus = moreNavMenus,
        onNavItemClick = onMenuItem,
        authStateFlow = authStateFlow as StateFlow<AuthState>,
        onLoginClick = onLoginClick,
        onLogoutSuccess = onLogoutSuccess,
        onEnableSafeModeSwitch = { onEnableSafeModeSwitch(null) },
    )
}
