package app.navigation.setup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import app.auth.ui.PhoneNumberContent
import app.auth.ui.ResetPasswordContent
import app.createpassword.CreateEvent
import app.lifecycle.OtpScreenContent
import app.phone.ProceedToLoginDialogContent
import app.createpassword.CreatePasswordState
import app.createpassword.CreatePasswordViewModel
import app.createpassword.processEvent
import app.login.CountryCodeChange
import app.login.CountryItem
import app.login.OnForgotPassword
import app.login.OnLoginClick
import app.login.OtpForResetRequested
import app.login.OtpRequested
import app.login.PasswordChanged
import app.login.PasswordLoginViewModel
import app.login.PhoneLoginViewModel
import app.login.PhoneNumberState
import app.login.UserHasPassword
import app.login.UsernameTextChange
import app.passwordreset.ui.processEvent
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.OnConfirmResetPassword
import app.resetpassword.ResetPasswordViewModel
import app1001.common.domain.model.cms.Page
import otp.verification.OnRequestNewCode
import otp.verification.OnStartCountDown
import otp.verification.OnUpdateOtpCode
import otp.verification.OnValidateOtpCode
import otp.verification.OtpCodeChanged
import otp.verification.OtpResetPasswordViewModel
import otp.verification.OtpValidationState
import otp.verification.OtpViewModel
import otp.verification.ResendOtpEvent
import otp.verification.SubmitOtpEvent
import tv.app1001.android.R

// The sign-in graph's screens in their plainest form: each one a column of texts, fields and buttons
// bound to its view model's state.

private fun NavBackStackEntry.flag(name: String) = arguments?.read { getBooleanOrNull(name) } ?: false

private fun NavBackStackEntry.phoneNumber() = arguments?.read { getStringOrNull("phone_number") }.orEmpty()

@Composable
private fun AuthColumn(content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) { content() }
}

/**
 * The sign-in screen: the country picker and the phone number; continue opens the password screen for a
 * number with a password ([onImSignIn]) or, once the SMS code is sent, the OTP screen ([onWithoutSubscription]).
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
    val state: PhoneNumberState by viewModel.state.collectAsState()
    val loading by viewModel.progressFlow().collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.events.collect { effect ->
            when (effect) {
                is UserHasPassword -> onImSignIn(effect.phoneNumber)
                is OtpRequested -> onWithoutSubscription(effect.phoneNumber)
            }
        }
    }
    AuthColumn {
        Text(stringResource(R.string.logInOrSignUp))
        PhoneNumberContent(
            state,
            { viewModel.handleEvent(UsernameTextChange(it)) },
            { viewModel.handleEvent(CountryCodeChange(it)) },
            !loading,
        )
        state.authError?.let { Text(it.getErrorMessage(LocalContext.current)) }
        Button(onClick = { viewModel.handleEvent(OnLoginClick) }, enabled = !loading && viewModel.isInputValid()) {
            Text(stringResource(R.string.continue_label))
        }
        ProceedToLoginDialogContent(onResetPassword, onResetPasswordNext, 1).invoke(currentComposer, 0)
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}

/** The sign-up OTP screen: the countdown starts as it opens; a right code signs in and goes on. */
@Composable
fun OtpConfirmationNavigation(
    entry: NavBackStackEntry,
    onBack: () -> Unit,
    onNext: (Boolean, Boolean) -> Unit,
    viewModel: OtpViewModel = hiltViewModel(),
) {
    val phone = entry.phoneNumber()
    val state: OtpValidationState by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) { viewModel.handleEvent(OnStartCountDown.INSTANCE) }
    LaunchedEffect(state.isPhoneValidated) {
        if (state.isPhoneValidated) ActionRunner(entry.flag("proceed_to_subscription"), onNext, entry.flag("back_to_content_details")).invoke()
    }
    AuthColumn {
        Text(phone)
        OutlinedTextField(value = state.code, onValueChange = { viewModel.handleEvent(OnUpdateOtpCode(it)) }, isError = state.isError)
        if (state.isError) Text(stringResource(R.string.invalidOtp))
        Button(onClick = { viewModel.handleEvent(OnValidateOtpCode(phone)) }, enabled = state.code.isNotEmpty()) {
            Text(stringResource(R.string.verify_code))
        }
        TextButton(
            onClick = {
                viewModel.handleEvent(OnRequestNewCode(phone))
                viewModel.handleEvent(OnStartCountDown.INSTANCE)
            },
            enabled = !state.startCountDown,
        ) { Text(stringResource(R.string.resendCode) + if (state.startCountDown) " ${state.timerValue}" else "") }
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}

/** The create-password screen after a sign-up: the rules, the field, and create. */
@Composable
fun CreatePasswordNavigation(
    entry: NavBackStackEntry,
    onCreatePassword: (Boolean, Boolean) -> Unit,
    viewModel: CreatePasswordViewModel = hiltViewModel(),
) {
    val state by viewModel.stateFlow.collectAsState()
    val current = state as CreatePasswordState
    LaunchedEffect(current.isPasswordCreateSuccess) {
        if (current.isPasswordCreateSuccess) ActionRunner(entry.flag("proceed_to_subscription"), onCreatePassword, entry.flag("back_to_content_details")).invoke()
    }
    AuthColumn {
        Text(stringResource(R.string.CreateNewPassword))
        OutlinedTextField(
            value = current.passwordTextFieldValue,
            onValueChange = { viewModel.processEvent(app.createpassword.PasswordChanged(it)) },
            visualTransformation = PasswordVisualTransformation(),
            isError = current.isError,
        )
        RuleList(current.passwordRules)
        Button(onClick = { viewModel.processEvent(CreateEvent) }, enabled = current.isContinueButtonEnable) {
            Text(stringResource(R.string.continue_label))
        }
    }
}

@Composable
private fun RuleList(rules: List<*>) {
    rules.filterIsInstance<Pair<*, *>>().forEach { (rule, passed) ->
        val key = (rule as app1001.common.domain.model.login.PasswordRegexRule).key
        Text((if (passed == true) "✓ " else "• ") + key)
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
    val onSignedIn = onCreatePassword
    val onForgot = onPasswordSubmit
    val proceed = entry.flag("proceed_to_subscription")
    val back = entry.flag("back_to_content_details")
    val state by viewModel.state.collectAsState()
    val loading by viewModel.progressFlow().collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.start(entry.phoneNumber())
        viewModel.events.collect { if (it is OtpForResetRequested) SubmitAction(onForgot, it.phoneNumber, proceed, back).invoke() }
    }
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
        state.authError?.let { Text(it.getErrorMessage(LocalContext.current)) }
        Button(onClick = { viewModel.handleEvent(OnLoginClick) }, enabled = !loading && state.passwordTextFieldValue.text.isNotEmpty()) {
            Text(stringResource(R.string.login))
        }
        TextButton(onClick = { viewModel.handleEvent(OnForgotPassword()) }) { Text(stringResource(R.string.forgot_password)) }
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}

/** The reset OTP screen: the code sent from the password screen is checked as a reset code. */
@Suppress("UNCHECKED_CAST")
@Composable
fun OtpResetPasswordNavigation(
    entry: NavBackStackEntry,
    onNext: (Boolean, Boolean) -> Unit,
    onBack: () -> Unit,
    onOtpResetPassword: (Boolean, Boolean) -> Unit,
    viewModel: OtpResetPasswordViewModel = hiltViewModel(),
) {
    val phone = entry.phoneNumber()
    val state by viewModel.state.collectAsState()
    LaunchedEffect(state.isVerified) {
        if (state.isVerified) onNext(entry.flag("proceed_to_subscription"), entry.flag("back_to_content_details"))
    }
    AuthColumn {
        Text(phone)
        OutlinedTextField(value = state.code, onValueChange = { viewModel.processEvent(OtpCodeChanged(it)) }, isError = state.isInvalidCode)
        AnimatedVisibility(state.isInvalidCode || state.hasUnknownError, content = OtpScreenContent(state, 0) as @Composable AnimatedVisibilityScope.() -> Unit)
        Button(onClick = { viewModel.processEvent(SubmitOtpEvent(phone)) }, enabled = state.code.isNotEmpty()) { Text(stringResource(R.string.verify_code)) }
        TextButton(
            onClick = { viewModel.processEvent(ResendOtpEvent(phone)) },
            enabled = !state.showResendTimer && !state.isLoading,
            content = OtpScreenContent(state, 1) as @Composable RowScope.() -> Unit,
        )
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}

/** The new password and its confirmation after the reset code. */
@Composable
fun ResetPasswordNavigation(entry: NavBackStackEntry, onResetPasswordNext: (Boolean, Boolean) -> Unit, viewModel: ResetPasswordViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(state.isPasswordResetSuccess) {
        if (state.isPasswordResetSuccess) onResetPasswordNext(entry.flag("proceed_to_subscription"), entry.flag("back_to_content_details"))
    }
    AuthColumn {
        ResetPasswordContent(
            state,
            { viewModel.processEvent(app.resetpassword.PasswordChanged(it)) },
            { viewModel.processEvent(ConfirmPasswordChanged(it)) },
            false,
        )
        RuleList(state.passwordRules)
        Button(onClick = { viewModel.processEvent(OnConfirmResetPassword.INSTANCE) }, enabled = state.enableContinueButton) {
            Text(stringResource(R.string.continue_label))
        }
    }
}

/** The reset is done: back to signing in. */
@Composable
fun ResetPasswordSuccessNavigation(entry: NavBackStackEntry, onResetSuccess: (Boolean, Boolean) -> Unit) {
    AuthColumn {
        Text(stringResource(R.string.password_reset_success))
        Button(onClick = { onResetSuccess(entry.flag("proceed_to_subscription"), entry.flag("back_to_content_details")) }) { Text(stringResource(R.string.login)) }
    }
}
