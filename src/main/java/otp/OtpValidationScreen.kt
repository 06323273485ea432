package otp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.lambda2.ComposeLambda
import otp.verification.OnRequestNewCode
import otp.verification.OnStartCountDown
import otp.verification.OnUpdateOtpCode
import otp.verification.OnValidateOtpCode
import otp.verification.OtpViewModel
import tv.app1001.android.R
import ui.invokeComposable

/**
 * The sign-up OTP screen (the app composable R8 merged into sg.d_2 as Q, drawn by NavigationContentLambda
 * variant 1): the countdown starts as it opens; it shows the number the code went to, the code field, the
 * error text, verify, resend with its countdown, change of number ([onChangeNumber]) and back. A right
 * code calls [onVerified]. Without a view model (the default, bit 32 of [defaults]) it takes the entry's.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun OtpValidationScreen(
    onVerified: Function0<*>,
    proceedToSubscription: Boolean,
    onBack: Function0<*>,
    phoneNumber: String,
    onChangeNumber: Function1<*, *>,
    otpViewModel: OtpViewModel?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = invokeComposable(composer, changed) {
    val viewModel = otpViewModel ?: hiltViewModel<OtpViewModel>()
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) { viewModel.handleEvent(OnStartCountDown.INSTANCE) }
    LaunchedEffect(state.isPhoneValidated) { if (state.isPhoneValidated) onVerified() }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(phoneNumber)
        OutlinedTextField(value = state.code, onValueChange = { viewModel.handleEvent(OnUpdateOtpCode(it)) }, isError = state.isError)
        if (state.isError) Text(stringResource(R.string.invalidOtp))
        Button(onClick = { viewModel.handleEvent(OnValidateOtpCode(phoneNumber)) }, enabled = state.code.isNotEmpty()) {
            Text(stringResource(R.string.verify_code))
        }
        TextButton(
            onClick = {
                viewModel.handleEvent(OnRequestNewCode(phoneNumber))
                viewModel.handleEvent(OnStartCountDown.INSTANCE)
            },
            enabled = !state.startCountDown,
        ) {
            Text(stringResource(R.string.resendCode))
            if (state.startCountDown) ComposeLambda(state, 24).invoke(currentComposer, 0)
        }
        TextButton(onClick = { (onChangeNumber as (Any?) -> Any?)(phoneNumber) }) { Text(stringResource(R.string.changeYourPhoneNumber)) }
        TextButton(onClick = { onBack() }) { Text(stringResource(R.string.back)) }
    }
}
