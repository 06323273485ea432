package app.phone

import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.login.CountryItem
import app.ui.theme.AppColors
import tv.app1001.android.R

// The parts of the phone number row (PhoneNumberInputContent) in their plainest form.

/** Clears the number while there is one. */
@Composable
internal fun PhoneNumberTrailingIcon(phoneNumber: TextFieldValue, onPhoneNumberChange: (TextFieldValue) -> Unit) {
    if (phoneNumber.text.isNotEmpty()) {
        IconButton(onClick = { onPhoneNumberChange(TextFieldValue("")) }) {
            Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.clear))
        }
    }
}

/** The field's background: the error colour's tint on an error, dimmed while loading, else [default]. */
internal fun textFieldContainerColor(isError: Boolean, isLoading: Boolean, isFocused: Boolean, default: Color): Color = when {
    isError -> Color(AppColors.error.toULong()).copy(alpha = 0.1f)
    isLoading -> default.copy(alpha = 0.5f)
    else -> default
}

/** The countries under the phone row, [width] dp wide; a choice hands on the country and its index and closes the list. */
@Composable
internal fun CountryCodeDropdown(
    expanded: Boolean,
    width: Float,
    layoutDirection: LayoutDirection,
    countries: List<Any?>,
    onSelect: (Any?, Any?) -> Unit,
    onDismiss: () -> Unit,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, modifier = Modifier.width(width.dp)) {
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            countries.forEachIndexed { index, country ->
                val item = country as CountryItem
                DropdownMenuItem(
                    text = { Text(item.name + " " + item.phoneCode) },
                    onClick = {
                        onSelect(item, index)
                        onDismiss()
                    },
                    modifier = Modifier.testTag("country_" + item.alphaCode),
                )
            }
        }
    }
}
