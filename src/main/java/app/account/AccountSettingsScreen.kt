package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings2.SettingsViewModel
import app.settings2.viewState
import tv.app1001.android.R

/**
 * Account settings (route "account_settings_route"): back, then the registered phone number and,
 * when there is one, the registered email of the signed-in account, always laid out left to right
 * (the block app/profile/ui/ContactInfoContent draws in decompiled form).
 */
@Composable
fun AccountSettingsScreen(
    onBack: () -> Unit,
    settingsViewModel: SettingsViewModel = hiltViewModel(),
) {
    val state = settingsViewModel.viewState.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, modifier = Modifier.testTag("account_settings_back")) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.accountSettings))
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(stringResource(R.string.registeredPhoneNumber), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(state.value.userPhoneNumber, fontSize = 14.sp)
                Spacer(modifier = Modifier.height(8.dp))
                // An empty email drops both the label and the value.
                if (state.value.userEmail.isNotEmpty()) {
                    Text(stringResource(R.string.registeredEmail), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(state.value.userEmail, fontSize = 14.sp)
                }
            }
        }
    }
}
