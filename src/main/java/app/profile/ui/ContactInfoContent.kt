/*
 * Shows the user's registered phone number and, when one exists, their email as Compose text read
 * from a SettingsViewState. The class is itself a composable lambda: invoke hands the composer and
 * flags to invokeComposable and picks a layout by index. Index 0 emits the label and value texts
 * straight into whatever layout calls it. Every other index first builds a full-size box holding a
 * padded, scrolling column with left-to-right direction, then emits the same texts inside it.
 */
package app.profile.ui

import app.settings2.SettingsViewState
import app.ui.theme.AppColors
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.compose.getAppColors
import timber.log.Timber
import tv.app1001.android.R
import androidx.compose.runtime.Composer
import ui.invokeComposable

/**
 * Index 0 draws the phone and email block; any other index draws a box and column whose content is
 * the index 0 block.
 */
class ContactInfoContent(
    private val contact: SettingsViewState,
    private val index: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        invokeComposable(composer, i) {
            when (index) {
                // Any index other than 0, negatives included, takes the column path.
                0 -> RegisteredPhoneNumber()
                else -> ContactColumn()
            }
        }
    }

    @Composable
    private fun RegisteredPhoneNumber() {
        // Labels are 16 sp SemiBold in the theme primary color; values below are 14 sp Normal in a
        // fixed color, so each label visually heads its value.
        val phoneLabel = stringResource(R.string.registeredPhoneNumber)
        val labelSize = 16.sp
        val labelColor = getAppColors().primary()
        val labelWeight = FontWeight.SemiBold
        Text(phoneLabel, style = TextStyle(labelColor, labelSize, labelWeight))
        val phoneNumber = contact.userPhoneNumber
        // parse with a null default region only succeeds for numbers written with a leading + and
        // country code; any other input throws NumberParseException and is shown exactly as
        // stored.
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // International format, or the number as stored when it can't be parsed.
        val formatted = try {
            phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumber, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            // The failure is only logged at debug level; rendering goes on with the stored value.
            Timber.d(e)
            phoneNumber
        }
        val valueSize = 14.sp
        // Values are the text on the background (AppColors.valueText -> AppColors.colorOnBackground).
        val valueColor = Color(AppColors.colorOnBackground.toULong())
        val valueWeight = FontWeight.Normal
        Text(formatted, style = TextStyle(valueColor, valueSize, valueWeight))
        // This 8 dp gap is emitted even when no email follows.
        Spacer(Modifier.height(8.dp))
        // When the email is empty, neither its label nor its value is drawn; the email is shown as
        // stored, with no formatting.
        if (contact.userEmail.length > 0) {
            val emailLabel = stringResource(R.string.registeredEmail)
            val emailLabelSize = 16.sp
            val emailLabelColor = getAppColors().primary()
            val emailLabelWeight = FontWeight.SemiBold
            Text(emailLabel, style = TextStyle(emailLabelColor, emailLabelSize, emailLabelWeight))
            val email = contact.userEmail
            val emailSize = 14.sp
            Text(email, style = TextStyle(valueColor, emailSize, valueWeight))
        }
    }

    @Composable
    private fun ContactColumn() {
        // Outer box, then the padded, scrolling column inside it.
        val fillModifier: Modifier = Modifier.fillMaxSize()
        Box(fillModifier) {
            // CompositionLocalProvider adds no layout of its own, so each Text and the Spacer
            // become direct column children and spacedBy applies between all of them. For example,
            // the gap from the phone value to the email label is 14 + 8 + 14 = 36 dp.
            Column(
                fillModifier.padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // Contact details are always laid out left to right.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    RegisteredPhoneNumber()
                }
            }
        }
    }
}
