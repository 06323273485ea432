/*
 * Lays out a phone number entry: a clickable country code box beside a text field, with a country
 * dropdown below that row. The caller supplies every value and every piece of mutable state, so
 * this lambda only reads them and writes back through them: row width into widthState, focus into
 * isFocused, the open flag into expanded and the chosen country into selectedCountry. A click on
 * the code box hides the keyboard and opens the dropdown; picking a country stores it and calls
 * onCountrySelected, and dismissing closes the list. Recomposition picks up these writes, so
 * border, colors and dropdown width follow the latest state.
 */
package app.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.app1001.android.R
import app.login.PhoneNumberState
import app.ui.theme.AppColors
import ui.invokeComposable

/**
 * All inputs arrive through the constructor, so one instance draws one fixed set of values, and
 * the MutableState fields are its only channel back to the caller.
 */
class PhoneNumberInputContent(
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val countries: List<Any?>,
    private val onCountrySelected: (Any?) -> Unit,
    private val widthState: MutableState<Dp>,
    val state: PhoneNumberState,
    private val isLoading: Boolean,
    private val phoneNumber: TextFieldValue,
    private val onPhoneNumberChange: (TextFieldValue) -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val coroutineScope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val countryCode: String,
    private val isFocused: MutableState<Boolean>,
    private val placeholder: String,
    private val selectedCountry: MutableState<Any?>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0, 1 and 3 of changed are tested: a value of 2 means no input changed, and if the
        // composer also allows skipping, the whole group is skipped and nothing below is read.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        invokeComposable(composer, changed) { Column(modifier = Modifier) {
            Spacer(Modifier.height(16.dp))

            // Remembers the row width so the country list can match it
            val onPositioned = remember(density) {
                { coordinates: LayoutCoordinates ->
                    widthState.value = with(density) { coordinates.size.width.toDp() }
                }
            }
            // Every layout pass reports the row's pixel width, converted to Dp with the captured
            // density; the callback is rebuilt only when density changes. Example: 1080 px at
            // density 2.75 stores about 392.7 dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .onGloballyPositioned(onPositioned)
            ) {
                // Country code selector
                Row(
                    modifier = Modifier
                        .width(88.dp)
                        .height(56.dp)
                        .background(Color(AppColors.dialogBackgroundVariant.toULong()), RoundedCornerShape(16.dp))
                        .border(1.dp, Color(AppColors.colorOnBackground.toULong()), RoundedCornerShape(16.dp))
                        .clickable {
                            // Hides the soft keyboard before opening the list; the open flag is
                            // then set from a coroutine launched on the supplied scope rather than
                            // directly in the click handler.
                            keyboardController.hide()
                            coroutineScope.launch { expanded.value = true }
                        }
                        .testTag("phone_number_country_code_selector"),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows the code at 18 sp; an empty code leaves the box showing only the
                    // arrow.
                    Text(
                        text = if (countryCode.isEmpty()) "" else countryCode,
                        modifier = Modifier.wrapContentSize(),
                        style = TextStyle(fontSize = 18.sp)
                    )
                    // Decorative arrow with no content description, tinted like the box border.
                    Icon(
                        painter = painterResource(R.drawable.arrow_down),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(AppColors.colorOnBackground.toULong())
                    )
                }
                // 8 dp gap; the text field after it fills the rest of the row.
                Spacer(Modifier.width(8.dp))

                // Phone number input field
                val borderWidth = if (isFocused.value) 2.dp else 1.dp
                // Focus switches the outline to the theme's primary color at 2 dp; unfocused, it
                // stays at 1 dp in the on-background color.
                val borderColor =
                    if (isFocused.value) MaterialTheme.colorScheme.primary else Color(AppColors.colorOnBackground.toULong())
                // Remembered without keys, so one callback lives for the whole composition; it
                // only mirrors focus into isFocused, and that write changes the border on the next
                // recomposition.
                val onFocus = remember {
                    { focusState: FocusState -> isFocused.value = focusState.isFocused }
                }
                // The container color comes from textFieldContainerColor with error, loading and
                // focus state plus a fallback color, and is used for both focused and unfocused
                // states; transparent indicators leave the rounded border modifier as the only
                // outline. Input is numeric and kept to one line.
                TextField(
                    value = phoneNumber,
                    onValueChange = onPhoneNumberChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(TextFieldDefaults.MinHeight)
                        .border(borderWidth, borderColor, RoundedCornerShape(16.dp))
                        .background(Color(AppColors.dialogBackgroundVariant.toULong()), RoundedCornerShape(16.dp))
                        .onFocusChanged(onFocus)
                        .testTag("phone_number_input_tf"),
                    textStyle = TextStyle(
                        fontSize = 18.sp,
                        textAlign = TextAlign.Justify,
                        textDirection = TextDirection.Content,
                        lineHeight = 28.sp
                    ),
                    placeholder = { Text(text = placeholder) },
                    trailingIcon = { PhoneNumberTrailingIcon(phoneNumber, onPhoneNumberChange) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    maxLines = 1,
                    shape = RoundedCornerShape(16.dp),
                    colors = textFieldContainerColor(
                            state.authError != null,
                            isLoading,
                            isFocused.value,
                            Color(AppColors.dialogBackgroundVariant.toULong())
                        ).let { TextFieldDefaults.colors(
                        focusedContainerColor = it,
                        unfocusedContainerColor = it,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ) }
                )
            }

            // Country list shown under the input row
            val onSelect: (Any?, Any?) -> Unit = remember(onCountrySelected) {
                { country, _ ->
                    selectedCountry.value = country
                    // The remembered callback, rebuilt only when onCountrySelected changes, stores
                    // the chosen country locally before notifying the caller and ignores its
                    // second argument.
                    onCountrySelected(country)
                }
            }
            // Remembered once; dismissing only clears the open flag and leaves the selection
            // untouched.
            val onDismiss = remember { { expanded.value = false } }
            // Receives the open flag, the last measured row width as a raw dp number and the
            // layout direction; before the first layout the width is whatever widthState started
            // with.
            CountryCodeDropdown(
                expanded.value,
                widthState.value.value,
                layoutDirection,
                countries,
                onSelect,
                onDismiss
            )
        } }
    }
}
