/*
 * Draws the account settings screen: a header row with a back button and the screen title, then a
 * contact details block built from the settings view model's state. By default Hilt supplies the
 * view model. Its state is collected as Compose state, so the block is rebuilt whenever a new view
 * state arrives.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.ui.ContactInfoContent
import app.settings2.SettingsViewModel
import app.settings2.viewState
import tv.app1001.android.R

/**
 * Account settings (route "account_settings_route"): back, then the signed-in account's registered
 * phone number and email (ContactInfoContent).
 */
@Composable
fun AccountSettingsScreen(
    onBack: () -> Unit,
    settingsViewModel: SettingsViewModel = hiltViewModel(),
) {
    // collectAsState subscribes for as long as this screen stays composed. Reading state.value
    // below makes the screen recompose on each new view state.
    val state = settingsViewModel.viewState.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, modifier = Modifier.testTag("account_settings_back")) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.accountSettings))
        }
        // ContactInfoContent is built as an object and invoked directly with the current composer.
        // Because it reads state.value here, each new view state builds a fresh one.
        ContactInfoContent(state.value, 1).invoke(currentComposer, 0)
    }
}
