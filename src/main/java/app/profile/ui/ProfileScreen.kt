package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.destinations.SpecialPageContent
import app1001.common.domain.model.cms.Page

/**
 * The profile page (the app member of R8's sg.d_2 that the profile destination draws): its title,
 * then its menu items. The language selector opens through [onLanguage]; another item (terms,
 * help) shows its page's text here, whose back returns to the items. The graph hands the
 * profile's logout-success callback as [onLogoutSuccess]; this page draws no logout.
 */
@Composable
fun ProfileScreen(page: Page, modifier: Modifier = Modifier, onLanguage: () -> Any?, onLogoutSuccess: () -> Any?) {
    var opened by remember { mutableStateOf<Page?>(null) }
    opened?.let { SpecialPageContent(it.title, it.contentText) { opened = null }; return }
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(page.title, Modifier.padding(vertical = 8.dp))
        page.navigationMenus.forEach { menu ->
            val language = menu.page.template == Page.Template.LANGUAGE_SELECTOR
            TextButton(onClick = { if (language) onLanguage() else opened = menu.page }, modifier = Modifier.testTag(if (language) "profile_language" else "profile_menu")) { Text(menu.title) }
        }
    }
}
