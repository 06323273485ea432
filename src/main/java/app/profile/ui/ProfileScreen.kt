package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.cms.Page
import tv.app1001.android.R

/**
 * The profile page (the app member of R8's sg.d_2 that the profile destination draws): its title,
 * then the language entry ([onLanguage]) and the search entry ([onSearch]).
 */
@Composable
fun ProfileScreen(page: Page, modifier: Modifier = Modifier, onLanguage: () -> Any?, onSearch: () -> Any?) {
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(page.title, Modifier.padding(vertical = 8.dp))
        TextButton(onClick = { onLanguage() }, modifier = Modifier.testTag("profile_language")) { Text(stringResource(R.string.language)) }
        TextButton(onClick = { onSearch() }, modifier = Modifier.testTag("profile_search")) { Text(stringResource(R.string.search)) }
    }
}
