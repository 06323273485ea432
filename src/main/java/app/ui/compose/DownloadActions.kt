/*
 * Two full-width buttons are stacked 12 dp apart: the primary one for sign-up and the secondary
 * one for log-in. Each button only forwards its click.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import tv.app1001.android.R

/** The actions offered to a signed-out user where an account is needed: sign up, or log in. */
@Composable
fun DownloadActions(onSignUpClick: () -> Unit, onLoginClick: () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // PrimaryButton takes the modifier before a named testTag, while SecondaryButton takes the
        // tag before the modifier. Keep these orders when editing either call.
        PrimaryButton(stringResource(R.string.logInOrSignUp), onSignUpClick, Modifier.fillMaxWidth(), testTag = "download_actions_sign_up_button")
        SecondaryButton(stringResource(R.string.login), onLoginClick, "download_actions_login_button", Modifier.fillMaxWidth())
    }
}
