/*
 * Lays out the phone sign-in screen and wires it to PhoneLoginViewModel. User input goes to the
 * view model as events through one remembered LoginEventHandler. The view model's effects come
 * back through EventCollector, started once per view model. A LoginSuccess with hasPassword true
 * goes to onImSignIn, and any other goes to onWithoutSubscription, each with the phone number.
 */
package signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.ui.EventCollector
import app.auth.ui.LoginEventHandler
import app.auth.ui.PhoneNumberContent
import app.di.CallbackForwarder
import app.login.PhoneLoginViewModel
import app.login.PhoneNumberState
import app.login.UsernameTextChange
import app.phone.ProceedToLoginDialogContent
import app.ui.lambda2.ComposeLambda
import app1001.common.domain.model.cms.Page
import app1001.common.feature.auth.phoneNumber.LoginViewEffect
import app1001.common.feature.auth.phoneNumber.LoginViewEvent
import tv.app1001.android.R

/**
 * The sign-in screen: the country picker and the phone number; continue looks the number up
 * (LoginEventHandler, PhoneLoginViewModel.processEvent) and EventCollector hands the outcome on: the
 * password screen for a number with a password ([onImSignIn]), else, the SMS code sent, the OTP screen
 * ([onWithoutSubscription]).
 */
@Composable
fun SignInContent(
    content: Page,
    onImSignIn: (String) -> Unit,
    onWithoutSubscription: (String) -> Unit,
    onBack: () -> Unit,
    onResetPassword: () -> Unit,
    onResetPasswordNext: () -> Unit,
    viewModel: PhoneLoginViewModel = hiltViewModel(),
) {
    // The fields and the continue button are redrawn from this state and the loading flag.
    val state: PhoneNumberState by viewModel.state.collectAsState()
    val loading by viewModel.progressFlow().collectAsState()
    // Remembered per view model, so each recomposition reuses one handler instead of building a
    // new one.
    val onEvent = remember(viewModel) { LoginEventHandler(viewModel) }
    LaunchedEffect(viewModel) {
        // The first callback casts every effect it gets to LoginSuccess, so it must only receive
        // those. The second callback ignores what it is given.
        EventCollector(viewModel, { (it as LoginViewEffect.LoginSuccess).run { if (hasPassword) onImSignIn(phoneNumber) else onWithoutSubscription(phoneNumber) } }, {}).collectEvents()
    }
    @Suppress("UNCHECKED_CAST")
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.logInOrSignUp))
        // Typing sends UsernameTextChange. The second callback goes through CallbackForwarder kind
        // 15 with an unchecked cast to a String callback. Input is disabled while loading.
        PhoneNumberContent(state, { onEvent(UsernameTextChange(it)) }, CallbackForwarder(onEvent, 15) as (String) -> Unit, !loading)
        ComposeLambda(state, 23).invoke(currentComposer, 0)
        // Continue stays disabled while a lookup runs or the input is invalid, so the lookup
        // cannot be sent twice.
        Button(onClick = { onEvent(LoginViewEvent.Init) }, enabled = !loading && viewModel.isInputValid()) {
            Text(stringResource(R.string.continue_label))
        }
        // Receives both reset-password callbacks with the argument 1 and is invoked in place.
        ProceedToLoginDialogContent(onResetPassword, onResetPasswordNext, 1).invoke(currentComposer, 0)
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}
