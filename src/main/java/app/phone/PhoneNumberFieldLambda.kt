@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.phone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda
import app.resetpassword.ResetPasswordUiState
import app.ui.compose.PasswordTextField
import ui.invokeComposable

class PhoneNumberFieldLambda(
    val value: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val style: ResetPasswordUiState,
    private val enabled: Boolean,
    private val label: String,
    private val readOnly: Boolean,
    private val placeholder: String,
    private val supportingText: String,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming flags are ignored. The captured changed value is forwarded through
     * updateChangedFlags with bit 0 set; every argument is captured, so the defaults mask has
     * nothing left to fill.
     */
    override fun invoke(composer: Composer, unused: Int) {
        invokeComposable(composer, updateChangedFlags(changed or 1)) {
            PasswordTextField(
                value,
                onValueChange,
                style,
                enabled,
                label,
                readOnly,
                placeholder,
                supportingText,
            )
        }
    }
}
