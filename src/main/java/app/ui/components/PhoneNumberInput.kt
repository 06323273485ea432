package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.login.CountryItem
import app.login.PhoneNumberState
import app.phone.PhoneNumberInputContent
import tv.app1001.android.R

/**
 * The phone number row of the sign-in forms: the country code selector, the number field and the
 * country list. Holds the row's own states (width, list open, focus, chosen country) and draws
 * them through [PhoneNumberInputContent]; a chosen country hands its calling code on.
 */
@Composable
fun PhoneNumberInput(
    phoneNumber: TextFieldValue,
    onPhoneNumberChanged: (TextFieldValue) -> Unit,
    onCountryCodeChanged: (String) -> Unit,
    state: PhoneNumberState,
    enabled: Boolean,
) {
    val width = remember { mutableStateOf<Dp>(0.dp) }
    val expanded = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    val selectedCountry = remember { mutableStateOf<Any?>(null) }
    PhoneNumberInputContent(
        LocalDensity.current,
        LocalLayoutDirection.current,
        state.countryData,
        { onCountryCodeChanged((it as CountryItem).phoneCode) },
        width,
        state,
        !enabled,
        phoneNumber,
        onPhoneNumberChanged,
        LocalSoftwareKeyboardController.current!!,
        rememberCoroutineScope(),
        expanded,
        state.countryCode,
        isFocused,
        stringResource(R.string.enterYourPhoneNumber),
        selectedCountry,
    ).invoke(currentComposer, 0)
}
