/*
 * Each screen reads the two flags, and sometimes the phone number, from its back-stack entry, and
 * observes its view model's state and progress. When the view model reports success, the screen
 * passes the flags to the navigation callback it was given. The password screen calls start with
 * the phone number before it collects the view model's events. Most screens read the flags when
 * they move on rather than when they are composed.
 */
package app.navigation.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import app1001.common.feature.auth.createPassword.CreateEvent
import app.ui.actions.ProcessEventRef
import app.createpassword.CreatePasswordViewModel
import app.login.OnForgotPassword
import app.login.OnLoginClick
import app.login.OtpForResetRequested
import app.login.PasswordChanged
import app.login.PasswordLoginViewModel
import app.passwordreset.ui.processEvent
import app.passwordreset.ui.CollectFlowLambda
import app.passwordreset.ui.PasswordResetContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import app.resetpassword.OnConfirmResetPassword
import app.resetpassword.ResetPasswordViewModel
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordViewModel
import app.lifecycle.EventProcessorReference
import app.lifecycle.OtpBottomSheetContent
import app.strings.localizedString
import tv.app1001.android.R

// The sign-in graph's route contents, the names AuthNavGraph calls. The reset screens draw the first
// commit's bodies and handlers (PasswordResetContent, OtpBottomSheetContent, EventProcessorReference ...);
// the password, create-password and success screens, whose bodies the tree does not hold, are a
// plain column bound to the view model's state. The sign-up OTP route draws the first commit's
// NavigationContentLambda (AuthNavGraph).

private fun NavBackStackEntry.flag(name: String) = arguments?.read { getBooleanOrNull(name) } ?: false

/**
 * A missing bundle or a missing key gives an empty string rather than null, just as flag() falls
 * back to false.
 */
private fun NavBackStackEntry.phoneNumber() = arguments?.read { getStringOrNull("phone_number") }.orEmpty()

/**
 * The shared full-width column with 16dp padding, used by the screens that are laid out in this
 * file.
 */
@Composable
private fun AuthColumn(content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) { content() }
}

/** The create-password screen after a sign-up: the rules, the field, and create. */
@Composable
fun CreatePasswordNavigation(
    entry: NavBackStackEntry,
    onCreatePassword: (Boolean, Boolean) -> Unit,
    viewModel: CreatePasswordViewModel = hiltViewModel(),
) {
    // Recomposes on each new state, and current is always the latest snapshot.
    val current by viewModel.stateFlow.collectAsState()
    // Remembered per view model, so the event reference is not rebuilt on recomposition.
    val onEvent = remember(viewModel) { ProcessEventRef(viewModel) }
    // The effect restarts whenever the flag changes. The check inside means only a change to true
    // moves on, so the initial false does nothing.
    LaunchedEffect(current.isPasswordCreateSuccess) {
        // The flags are read from the entry at this moment and handed to ActionRunner together
        // with the callback.
        if (current.isPasswordCreateSuccess) ActionRunner(entry.flag("proceed_to_subscription"), onCreatePassword, entry.flag("back_to_content_details")).invoke()
    }
    AuthColumn {
        Text(stringResource(R.string.CreateNewPassword))
        // The PasswordChanged here is written out in full because the imported PasswordChanged
        // belongs to the login package and is a different type.
        OutlinedTextField(
            value = current.passwordTextFieldValue,
            onValueChange = { onEvent(app.createpassword.PasswordChanged(it)) },
            visualTransformation = PasswordVisualTransformation(),
            isError = current.isError,
        )
        // Shows every rule with its passed or failed mark.
        RuleList(current.passwordRules)
        // Enabled only by the view model's flag. The click only sends CreateEvent, and success
        // comes back through isPasswordCreateSuccess above.
        Button(onClick = { onEvent(CreateEvent) }, enabled = current.isContinueButtonEnable) {
            Text(stringResource(R.string.continue_label))
        }
    }
}

@Composable
private fun RuleList(rules: List<*>) {
    // Only Pair entries are drawn and anything else is skipped. The first element of each pair
    // must be a PasswordRegexRule, or the cast throws.
    rules.filterIsInstance<Pair<*, *>>().forEach { (rule, passed) ->
        val key = (rule as app1001.common.domain.model.login.PasswordRegexRule).key
        // A tick appears only when passed is exactly true; false or null shows a bullet. For
        // example, (rule, true) gives "✓ " followed by the text looked up by the rule's key.
        Text((if (passed == true) "✓ " else "• ") + localizedString(key))
    }
}

/** The password screen of a number that has a password; "forgot password" sends a reset code. */
@Composable
fun PasswordNavigation(
    entry: NavBackStackEntry,
    onCreatePassword: (Boolean, Boolean) -> Unit,
    onPasswordSubmit: (String, Boolean, Boolean) -> Unit,
    onBack: () -> Unit,
    viewModel: PasswordLoginViewModel = hiltViewModel(),
) {
    // Gives the two callbacks their roles on this screen: one after signing in, one after a reset
    // code is requested.
    val onSignedIn = onCreatePassword
    val onForgot = onPasswordSubmit
    // Both flags are captured by the effects below.
    val proceed = entry.flag("proceed_to_subscription")
    val back = entry.flag("back_to_content_details")
    val state by viewModel.state.collectAsState()
    val loading by viewModel.progressFlow().collectAsState()
    // Keyed on the view model, so start runs once per instance. start must come first because
    // collect then suspends until the effect leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.start(entry.phoneNumber())
        // Only OtpForResetRequested is acted on. The event's own phone number, not the entry's,
        // goes to the reset OTP move.
        viewModel.events.collect { if (it is OtpForResetRequested) SubmitAction(onForgot, it.phoneNumber, proceed, back).invoke() }
    }
    // Same pattern as the create-password screen: it moves on only when isLoggedIn turns true.
    LaunchedEffect(state.isLoggedIn) { if (state.isLoggedIn) ActionRunner(proceed, onSignedIn, back).invoke() }
    AuthColumn {
        Text(state.phoneNumber)
        OutlinedTextField(
            value = state.passwordTextFieldValue,
            onValueChange = { viewModel.handleEvent(PasswordChanged(it)) },
            placeholder = { Text(stringResource(R.string.password_label)) },
            visualTransformation = PasswordVisualTransformation(),
            isError = state.authError != null,
        )
        // An error message is shown only while authError is set.
        state.authError?.let { Text(it.getErrorMessage(LocalContext.current)) }
        // Disabled while loading or while the field is empty, so this button never submits an
        // empty password.
        Button(onClick = { viewModel.handleEvent(OnLoginClick) }, enabled = !loading && state.passwordTextFieldValue.text.isNotEmpty()) {
            Text(stringResource(R.string.login))
        }
        // This button only sends the event. Navigation happens only when OtpForResetRequested
        // arrives on the events flow collected above.
        TextButton(onClick = { viewModel.handleEvent(OnForgotPassword()) }) { Text(stringResource(R.string.forgot_password)) }
        // Goes back directly, without sending anything to the view model.
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}

/**
 * The reset OTP screen: the code sent from the password screen is checked as a reset code. The first
 * commit's OtpBottomSheetContent draws it, sending its events through the view model's processEvent
 * reference (EventProcessorReference); a right code's event goes on.
 */
@Composable
fun OtpResetPasswordNavigation(
    entry: NavBackStackEntry,
    onNext: (Boolean, Boolean) -> Unit,
    onBack: () -> Unit,
    onOtpResetPassword: (Boolean, Boolean) -> Unit,
    viewModel: OTPResetPasswordViewModel = hiltViewModel(),
) {
    val phone = entry.phoneNumber()
    // Plain state holders that start from the flow's current value and from false. The effects
    // below mirror the flows into them, and the holders themselves are passed to
    // OtpBottomSheetContent.
    val state = remember(viewModel) { mutableStateOf<Any?>(viewModel.state.value) }
    val loading = remember(viewModel) { mutableStateOf<Any?>(false) }
    // Each collect keeps running until the screen leaves composition or the view model changes.
    LaunchedEffect(viewModel) { viewModel.state.collect { state.value = it } }
    LaunchedEffect(viewModel) { viewModel.progressFlow().collect { loading.value = it } }
    // Remembered per view model, so the content always gets the same reference.
    val onEvent = remember(viewModel) { EventProcessorReference(viewModel, 0) }
    // Remembered per entry. It reads the flags only when it is invoked, then calls onNext.
    val onVerified = remember(entry) { { onNext(entry.flag("proceed_to_subscription"), entry.flag("back_to_content_details")) } }
    // The content is built as an object and invoked with null, the current composer and 0 rather
    // than called as a composable. The phone number fills two of its arguments.
    OtpBottomSheetContent(viewModel, onEvent, phone, phone, onBack, onVerified, state, loading).invoke(null, currentComposer, 0)
}

/**
 * The new password and its confirmation after the reset code (PasswordResetContent, events through
 * ResetPasswordViewModel.processEvent); the saved password's event goes on (CollectFlowLambda).
 */
@Composable
fun ResetPasswordNavigation(entry: NavBackStackEntry, onResetPasswordNext: (Boolean, Boolean) -> Unit, viewModel: ResetPasswordViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val loading by viewModel.progressFlow().collectAsState()
    // Reads the flags only when it is called, after the password has been saved.
    val onDone = remember(entry) { { onResetPasswordNext(entry.flag("proceed_to_subscription"), entry.flag("back_to_content_details")) } }
    // Runs once per view model and gives CollectFlowLambda the view model and onDone.
    LaunchedEffect(viewModel) { CollectFlowLambda(viewModel, onDone).invoke() }
    // The arguments are positional: scroll state, state, scope, !loading, focus requester, a
    // confirm handler that sends OnConfirmResetPassword, a handler for any other event, and an
    // empty handler.
    PasswordResetContent(
        rememberScrollState(), state, rememberCoroutineScope(), !loading, remember { FocusRequester() },
        { viewModel.processEvent(OnConfirmResetPassword.INSTANCE) }, { viewModel.processEvent(it) }, {},
    )
}

/** The reset is done: back to signing in. */
@Composable
fun ResetPasswordSuccessNavigation(entry: NavBackStackEntry, onResetSuccess: (Boolean, Boolean) -> Unit) {
    AuthColumn {
        Text(stringResource(R.string.password_reset_success))
        // The flags are read when the button is clicked and passed on. No view model is involved.
        Button(onClick = { onResetSuccess(entry.flag("proceed_to_subscription"), entry.flag("back_to_content_details")) }) { Text(stringResource(R.string.login)) }
    }
}
