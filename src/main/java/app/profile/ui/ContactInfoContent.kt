package app.profile.ui

import app.settings2.SettingsViewState
import app.ui.theme.AppColors
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.rememberComposableLambda
import app.ui.compose.getAppColors
import timber.log.Timber
import tv.app1001.android.R
import androidx.compose.runtime.Composer

/**
 * Index 0 draws the phone and email block; any other index draws a box and column whose content is
 * this class again with index 0.
 */
class ContactInfoContent(
    private val contact: SettingsViewState,
    private val index: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        when (index) {
            0 -> registeredPhoneNumber(composer, i)
            else -> contactColumn(composer, i)
        }
    }

    private fun registeredPhoneNumber(composer: Composer, i: Int) {
        // When the low flag bits equal 2 and skipping holds, the call ends after skipToGroupEnd() and emits nothing.
        if ((i and 0xb) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val phoneLabel = stringResource(R.string.registeredPhoneNumber, composer, 0)
        val labelSize = 16.sp
        val labelColor = getAppColors(composer).primary
        val labelWeight = FontWeight.SemiBold
        Text(
            phoneLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyle(labelColor, labelSize, labelWeight), composer, 0, 0, 65534,
        )
        val phoneNumber = contact.userPhoneNumber
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // International format, or the number as stored when it can't be parsed.
        val formatted = try {
            // With a null default region, only numbers written with a leading '+' parse. For
            // example, "+14155552671" becomes "+1 415-555-2671"; anything else throws and falls
            // back.
            phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumber, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            // The failure is logged at debug level only, so the raw number is still shown.
            Timber.d(e)
            phoneNumber
        }
        val valueSize = 14.sp
        val valueColor = AppColors.valueText
        val valueWeight = FontWeight.Normal
        Text(
            formatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyle(valueColor, valueSize, valueWeight), composer, 0, 0, 65534,
        )
        // This is emitted before the email check, so it is present even when no email follows.
        Spacer(Modifier.height(8.dp), composer)
        // An empty email drops both the label and the value, not just the value.
        if (contact.userEmail.length > 0) {
            val emailLabel = stringResource(R.string.registeredEmail, composer, 0)
            val emailLabelSize = 16.sp
            val emailLabelColor = getAppColors(composer).primary
            val emailLabelWeight = FontWeight.SemiBold
            Text(
                emailLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle(emailLabelColor, emailLabelSize, emailLabelWeight), composer, 0, 0, 65534,
            )
            val email = contact.userEmail
            val emailSize = 14.sp
            // This reuses the phone value's color and weight, so both values look alike.
            Text(
                email, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle(valueColor, emailSize, valueWeight), composer, 0, 0, 65534,
            )
        }
    }

    private fun contactColumn(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Outer box node.
        val fillModifier: Modifier = Modifier.fillMaxSize()
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val composerImpl = composer as Composer
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxModifier = composer.materialize(fillModifier)
        val nodeFactory = ComposeUiNode.Constructor
        val validApplier = composerImpl.applier is Applier<*>
        // This is checked once and reused for the column, and it throws before any node is
        // started.
        if (!validApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ui.set(composer, boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ui.set(composer, boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written for a new node or when it differs from rememberedValue(), so an unchanged hash
        // is not rewritten.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            ui.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        ui.set(composer, boxModifier, setModifier)
        // Padded, scrolling column node inside the box.
        val columnModifier = (fillModifier.padding(16.dp)).verticalScroll(
            rememberScrollState(composer),
        )
        // The 14f spacing applies between the column's children.
        val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(14.dp), Alignment.Start, composer, 6)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val materializedColumnModifier = composer.materialize(columnModifier)
        if (!validApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ui.set(composer, columnPolicy, setMeasurePolicy)
        ui.set(composer, columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            ui.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        ui.set(composer, materializedColumnModifier, setModifier)
        // Contact details are always laid out left to right.
        CompositionLocalProvider(
            LocalLayoutDirection.provides(LayoutDirection.Ltr),
            rememberComposableLambda(-26708962, true, ContactInfoContent(contact, 0), composer),
            composer,
            56,
        )
        // These close the column and then the box, the reverse of the order they were opened; both
        // are required.
        composerImpl.endNode()
        composerImpl.endNode()
    }
}
